/*
 * Short names for the shared library's dimension ids used by the word bank lists, tabs and
 * recording wave bars. Each constant equals its R.dimen id and can be passed wherever a dimension
 * resource id is taken.
 */
package app.theme;

import com.alvetro.library.R;

/**
 * Dimension ids of the word bank screens.
 */
public final class DimenRes {
  public static final int topicSpacing = R.dimen.ggr_words_topic_spacing;
  public static final int gridSpacing = R.dimen.ggr_words_grid_spacing;
  public static final int itemSpacing = R.dimen.ggr_words_item_spacing;
  /**
   * Two start margins, a large and a small variant.
   */
  public static final int margin_start_large = R.dimen.ggr_words_margin_start_large;
  public static final int margin_start_small = R.dimen.ggr_words_margin_start_small;
  public static final int relatedBookSpacing = R.dimen.ggr_words_related_book_spacing;
  public static final int tabIndicatorWidth = R.dimen.ggr_words_tab_indicator_width;
  /**
   * The wave bar's height, margin and width ids.
   */
  public static final int waveBarHeight = R.dimen.ggr_words_wave_bar_height;
  public static final int waveBarMargin = R.dimen.ggr_words_wave_bar_margin;
  public static final int waveBarWidth = R.dimen.ggr_words_wave_bar_width;
}
