package app.theme;

import com.alvetro.library.R;

/**
 * The sounds played for a pronunciation score band (WordsViewUtils.getLevelColor).
 */
public final class MineBookViewModel {
  public static final int levelHigh = R.raw.ggr_words_level_high;
  public static final int levelGood = R.raw.ggr_words_level_good;
  public static final int levelFair = R.raw.ggr_words_level_fair;
  public static final int levelLow = R.raw.ggr_words_level_low;
}
