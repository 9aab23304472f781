package resources;

import com.alvetro.library.booknavigation.R;

/**
 * Strings of the all-books page.
 */
public final class StringRes {
  public static final int ALL_BOOKS = R.string.all_books;
}
