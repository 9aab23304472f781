/*
 * Re-exports booknavigation's layout ids as int constants named exactly like their resources, so
 * code outside that module can name them through app.LayoutRes. Each field only reads the matching
 * R.layout entry, so a renamed or removed layout breaks this class at compile time.
 */
package app;

import com.alvetro.library.booknavigation.R;

/**
 * Layout resource ids of the book-navigation module (its binding mapper and bindings).
 */
public final class LayoutRes {
  public static final int ggr_book_detail_fragment = R.layout.ggr_book_detail_fragment;
  public static final int ggr_fragment_album_detail = R.layout.ggr_fragment_album_detail;
  public static final int ggr_fragment_my = R.layout.ggr_fragment_my;
  public static final int ggr_fragment_other_book_filter = R.layout.ggr_fragment_other_book_filter;
  public static final int ggr_fragment_other_book_mine = R.layout.ggr_fragment_other_book_mine;
  public static final int ggr_fragment_other_book_mine_tab = R.layout.ggr_fragment_other_book_mine_tab;
  public static final int ggr_fragment_schedule_dialog = R.layout.ggr_fragment_schedule_dialog;
  /**
   * The _a and _b weekly schedule layouts are two separate resources with their own ids, and a
   * caller picks one by choosing the field.
   */
  public static final int ggr_home_weekly_schedule_a = R.layout.ggr_home_weekly_schedule_a;
  public static final int ggr_home_weekly_schedule_b = R.layout.ggr_home_weekly_schedule_b;
  public static final int ggr_index_footer_view = R.layout.ggr_index_footer_view;
  public static final int ggr_index_header_view = R.layout.ggr_index_header_view;
  /**
   * ggr_index_header_view_2 is a distinct resource from ggr_index_header_view, not an alias of it.
   */
  public static final int ggr_index_header_view_2 = R.layout.ggr_index_header_view_2;
  public static final int ggr_item_books_album = R.layout.ggr_item_books_album;
  public static final int ggr_item_books_all = R.layout.ggr_item_books_all;
  public static final int ggr_item_books_other_filter = R.layout.ggr_item_books_other_filter;
  public static final int ggr_item_books_other_mine = R.layout.ggr_item_books_other_mine;
  public static final int ggr_item_core_word = R.layout.ggr_item_core_word;
  public static final int ggr_item_hot_books = R.layout.ggr_item_hot_books;
  public static final int ggr_item_weekly_task = R.layout.ggr_item_weekly_task;
  public static final int ggr_layout_all_books = R.layout.ggr_layout_all_books;
  /**
   * ggr_layout_all_books_v2 is likewise its own layout, beside ggr_layout_all_books.
   */
  public static final int ggr_layout_all_books_v2 = R.layout.ggr_layout_all_books_v2;
  public static final int ggr_layout_book_level = R.layout.ggr_layout_book_level;
  public static final int ggr_layout_books_info_common = R.layout.ggr_layout_books_info_common;
  public static final int ggr_layout_index_item = R.layout.ggr_layout_index_item;
  public static final int ggr_layout_level_detail = R.layout.ggr_layout_level_detail;
  public static final int ggr_layout_my_index_item = R.layout.ggr_layout_my_index_item;
  public static final int ggr_layout_read_setting = R.layout.ggr_layout_read_setting;
  public static final int ggr_layout_switch_level = R.layout.ggr_layout_switch_level;
  public static final int ggr_level_tab = R.layout.ggr_level_tab;
  public static final int ggr_view_level_detail = R.layout.ggr_view_level_detail;
}
