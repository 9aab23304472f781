package app.theme;

import com.alvetro.library.R;

/**
 * Colour ids of the word bank's tabs and game mask.
 */
public final class ThemeColors {
  public static final int tabNormal = R.color.ggr_words_tab_normal;
  public static final int tabSelected = R.color.ggr_words_tab_selected;
  public static final int mask = R.color.ggr_words_mask;
}
