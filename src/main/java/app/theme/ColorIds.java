package app.theme;

import com.alvetro.library.R;

/**
 * Colour ids of the word bank screens.
 */
public final class ColorIds {
  public static final int scoreHigh = R.color.ggr_words_score_high;
  public static final int scoreMedium = R.color.ggr_words_score_medium;
  public static final int scoreLow = R.color.ggr_words_score_low;
  public static final int vipEntrancePlaceholder = R.color.ggr_words_placeholder;
}
