/*
 * Colour ids as int constants, mostly from coremodel's R. placeholder reads the library's
 * ggr_words_placeholder, not coremodel's coverPlaceholder.
 */
package account;

import com.alvetro.library.R;

/**
 * Colour ids of the account-side dialogs.
 */
public final class ColorRes {
  public static final int highlightText = R.color.highlight_text;

  public static final int coverPlaceholder = com.alvetro.library.coremodel.R.color.coverPlaceholder;
  public static final int starActive = com.alvetro.library.coremodel.R.color.starActive;
  public static final int starInactive = com.alvetro.library.coremodel.R.color.starInactive;
  public static final int placeholder = R.color.ggr_words_placeholder;
}
