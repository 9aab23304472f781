package app.theme;

import com.alvetro.library.R;

/**
 * Strings of the word bank screens.
 */
public final class Strings {
  public static final int bookUnavailable = R.string.ggr_words_book_unavailable;
}
