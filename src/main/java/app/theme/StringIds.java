/*
 * Format strings for the home card's count and progress, plus its default title and subtitle
 * texts.
 */
package app.theme;

import com.alvetro.library.R;

/**
 * Strings of the word bank home's person card.
 */
public final class StringIds {
  public static final int countFormat = R.string.ggr_words_home_count_format;
  public static final int progressFormat = R.string.ggr_words_home_progress_format;
  public static final int defaultText = R.string.ggr_words_home_my_words;
  public static final int subtitle = R.string.ggr_words_home_my_word_sets;
}
