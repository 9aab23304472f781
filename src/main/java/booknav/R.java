package booknav;

/**
 * Layout ids of the library filter item bindings.
 */
public final class R {
  public static final class layout {
    public static final int book_info_item = com.alvetro.library.booknavigation.R.layout.ggr_item_books_other_filter;
    public static final int ggr_layout_books_info_small = com.alvetro.library.booknavigation.R.layout.ggr_layout_books_info_small;
  }
}
