package resources;

import com.alvetro.library.booknavigation.R;

/**
 * Strings of the all-books page.
 */
public final class StringRes {
  public static final int ALL_BOOKS = R.string.all_books;

  // Titles of the home page's tab row.
  public static final int vocabularyTitle = R.string.home_vocabulary_title;
  public static final int readingPlanTitle = R.string.home_reading_plan_title;
  public static final int readingPlanTitleCollapsed = R.string.home_reading_plan_title_sync;
}
