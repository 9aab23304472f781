/*
 * Copies two progress title string ids from the book navigation module's R.string under their own
 * names.
 */
package app.constants;

import com.alvetro.library.booknavigation.R;

/**
 * Strings of the reading-setting page.
 */
public final class StringRes {
  public static final int progress_empty_title = R.string.progress_empty_title;
  public static final int progress_title = R.string.progress_title;
}
