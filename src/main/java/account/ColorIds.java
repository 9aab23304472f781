package account;

import com.alvetro.library.R;

/**
 * Colour ids of the permission guide.
 */
public final class ColorIds {
  public static final int highlight = R.color.highlight_text;
}
