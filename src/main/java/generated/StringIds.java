package generated;

import com.alvetro.library.disney.R;

/** Strings of the Disney course header and album info. */
public final class StringIds {
  public static final int bookCount = R.string.disney_book_count;

  public static final int defaultTitle = R.string.disney_default_title;
}
