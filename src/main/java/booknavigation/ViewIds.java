/*
 * Re-exports view ids from the booknavigation module's R.id under the booknavigation package,
 * renaming each snake_case resource to a camel-case field.
 */
package booknavigation;

import com.alvetro.library.booknavigation.R;

/**
 * View ids of the library pager and the home level and week cards.
 */
public final class ViewIds {
  /**
   * When searching layouts for a view, look for the snake_case resource spelling rather than the
   * field name; for example, bookPager is declared as book_pager.
   */
  public static final int bookPager = R.id.book_pager;
  public static final int dividerView = R.id.divider_view;
  public static final int levelContainer = R.id.level_container;
  public static final int levelProgressText = R.id.level_progress_text;
  public static final int levelText = R.id.level_text;
  public static final int levelTitleText = R.id.level_title_text;
  public static final int progressDivider = R.id.progress_divider;
  public static final int tabLayout = R.id.tab_layout;
  public static final int tabSpace = R.id.tab_space;
  public static final int tabTitleText = R.id.tab_title_text;
  public static final int weekContainer = R.id.week_container;
  public static final int weekDivider = R.id.week_divider;
  public static final int weekNewWordsText = R.id.week_new_words_text;
  public static final int weekSpace = R.id.week_space;
  public static final int weekStatusText = R.id.week_status_text;
  public static final int weekWordsText = R.id.week_words_text;
}
