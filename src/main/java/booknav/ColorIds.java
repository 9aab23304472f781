package booknav;

import com.alvetro.library.booknavigation.R;

/**
 * Colours of the book-detail screen.
 */
public final class ColorIds {
  public static final int detailCoreBook = R.color.detailCoreBook;
}
