/*
 * Re-exports layout resource ids of the booknavigation module as int constants under the booknav
 * package, for inflating the book-detail screen, its dialogs and its list items.
 */
package booknav;

import com.alvetro.library.booknavigation.R;

/**
 * Layouts of the book-detail screen.
 */
public final class LayoutRes {
  public static final int activity_book_detail = R.layout.activity_book_detail;
  /**
   * The field name differs from the resource it points to: the layout file behind
   * fragmentBookDetail is ggr_book_detail_fragment.
   */
  public static final int fragmentBookDetail = R.layout.ggr_book_detail_fragment;
  public static final int viewDetailSubLessonItem = R.layout.view_detail_sub_lesson_item;
  public static final int viewDetailSubLessonDivider = R.layout.view_detail_sub_lesson_divider;
  public static final int dialog_core_knowledge = R.layout.dialog_core_knowledge;
  public static final int item_core_word = R.layout.item_core_word;
  public static final int fragment_share_try_vip = R.layout.fragment_share_try_vip;
  public static final int ggr_fragment_album_detail = R.layout.ggr_fragment_album_detail;
  public static final int item_book_cover_in_list = R.layout.item_book_cover_in_list;
}
