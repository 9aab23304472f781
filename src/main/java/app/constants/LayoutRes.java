package app.constants;

import com.alvetro.library.booknavigation.R;

/**
 * Layouts of the library filter page and its book item.
 */
public final class LayoutRes {
  public static final int ggr_layout_book_level = R.layout.ggr_layout_book_level;
  public static final int ggr_layout_books_info_common = R.layout.ggr_layout_books_info_common;
  public static final int layout_other_book_filter = R.layout.ggr_fragment_other_book_filter;
}
