/*
 * Holds only raw resource ids, despite the class name. There are four score-level sounds from high
 * to low and five score animations, one of them a fallback.
 */
package app.theme;

import com.alvetro.library.R;

/**
 * The sounds played for a pronunciation score band (WordsViewUtils.getLevelColor), and the score
 * animations by status (LottieResourceCache).
 */
public final class MineBookViewModel {
  /**
   * One sound per score band, in the same order as the bands.
   */
  public static final int levelHigh = R.raw.ggr_words_level_high;
  public static final int levelGood = R.raw.ggr_words_level_good;
  public static final int levelFair = R.raw.ggr_words_level_fair;
  public static final int levelLow = R.raw.ggr_words_level_low;
  /**
   * The animation used when no status-specific one applies.
   */
  public static final int lottieFallback = R.raw.ggr_words_score_lottie_fallback;
  public static final int lottieStatusZero = R.raw.ggr_words_score_lottie_status_zero;
  public static final int lottieStatusOne = R.raw.ggr_words_score_lottie_status_one;
  public static final int lottieStatusTwo = R.raw.ggr_words_score_lottie_status_two;
  public static final int lottieStatusThree = R.raw.ggr_words_score_lottie_status_three;
}
