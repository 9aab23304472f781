package account;

import com.alvetro.library.R;

/**
 * Colour ids of the account-side dialogs.
 */
public final class ColorRes {
  public static final int highlightText = R.color.highlight_text;
}
