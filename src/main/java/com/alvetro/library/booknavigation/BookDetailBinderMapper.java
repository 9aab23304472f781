/*
 * Creates data-binding objects for seventeen layouts from views that are already inflated. A
 * layout id is first turned into a local number from 1 to 17 through layoutIds. The root view's
 * tag is then checked against the tag data binding writes for that layout, and only a match builds
 * that case's binding class. getLayoutId does the reverse, from tag to layout id, so layoutIds,
 * the switch and getLayoutId must all list the same layouts. The multi-root form and BR ids are
 * not answered here.
 */
package com.alvetro.library.booknavigation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BookDetailFragmentBinding;
import app.databinding.BookDetailInfoBinding;
import app.databinding.BookInfoBindingImpl2;
import app.databinding.BookLevelBinding;
import app.databinding.BookTabBinding;
import app.databinding.EmptyListBinding;
import app.databinding.ItemBookCoverInListBindingImpl;
import app.databinding.LayoutLevelDetailBinding;
import app.databinding.LevelItemBindingImpl;
import app.databinding.MineBookItemBindingImpl;
import app.databinding.MineBookListBindingImpl;
import app.databinding.ScheduleWeeklyBindingImpl;
import app.databinding.WordItemBinding;
import booknav.LayoutRes;
import com.alvetro.library.booknavigation.R;

/**
 * Stands in, until this module's DataBinderMapperImpl compiles (it names the bindings of all 29
 * layouts of the module, among them the home cards and the library pager, which wait for
 * HomeBookViewModel and the library fragments), for its entries of the book-detail and album
 * screens (ggr_book_detail_fragment, ggr_fragment_album_detail and the album's book item), the
 * level-switch page (ggr_layout_switch_level, its tabs ggr_level_tab, the pages
 * ggr_layout_level_detail), the reading-setting page (ggr_layout_read_setting, its words
 * ggr_item_core_word) and my books (ggr_fragment_my, its tags ggr_layout_my_index_item, its tabs
 * ggr_fragment_other_book_mine_tab with the common empty view ggr_layout_list_empty, their books
 * ggr_item_books_other_mine with ggr_layout_book_level) and the library filter page (ggr_fragment_other_book_filter, its books ggr_item_books_other_filter, its empty footer ggr_index_footer_view). Built the way the module mapper builds them: the layout id picks the
 * binding, the root's tag must match.
 */
public class BookDetailBinderMapper extends DataBinderMapper {
  /**
   * Maps each handled layout resource id to its case number. The ids come from four resource
   * classes: LayoutRes, app.LayoutRes, commonres.CommonLayoutRes and R.layout. SparseIntArray.get
   * returns 0 for any id not put here, which is why case numbers start at 1.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(17);

  static {
    // If two of these constants held the same id, the later put would replace the earlier one, and
    // the first layout would reach the wrong case.
    layoutIds.put(LayoutRes.fragmentBookDetail, 1);
    layoutIds.put(LayoutRes.ggr_fragment_album_detail, 2);
    layoutIds.put(LayoutRes.item_book_cover_in_list, 3);
    layoutIds.put(app.LayoutRes.ggr_layout_switch_level, 4);
    layoutIds.put(app.LayoutRes.ggr_level_tab, 5);
    layoutIds.put(app.LayoutRes.ggr_layout_level_detail, 6);
    layoutIds.put(app.LayoutRes.ggr_layout_read_setting, 7);
    layoutIds.put(app.LayoutRes.ggr_item_core_word, 8);
    layoutIds.put(app.LayoutRes.ggr_fragment_my, 9);
    layoutIds.put(app.LayoutRes.ggr_layout_my_index_item, 10);
    layoutIds.put(app.LayoutRes.ggr_fragment_other_book_mine_tab, 11);
    layoutIds.put(app.LayoutRes.ggr_item_books_other_mine, 12);
    layoutIds.put(app.LayoutRes.ggr_layout_book_level, 13);
    layoutIds.put(commonres.CommonLayoutRes.ggr_layout_list_empty, 14);
    layoutIds.put(app.LayoutRes.ggr_fragment_other_book_filter, 15);
    layoutIds.put(app.LayoutRes.ggr_item_books_other_filter, 16);
    layoutIds.put(R.layout.ggr_index_footer_view, 17);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, the id of ggr_level_tab gives 5, while an id this map does not hold gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Returning null rather than throwing signals that this mapper does not know the layout, so a
    // caller can try another mapper.
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    // The tag is required because it is the only check that the view really came from the expected
    // layout.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (localizedLayoutId) {
      case 1:
        // Each case compares the exact tag string "layout/<layout name>_0". Calling equals on the
        // literal also keeps a non-String tag from matching.
        if ("layout/ggr_book_detail_fragment_0".equals(tag)) {
          return new BookDetailFragmentBinding(bindingComponent, view);
        }
        // A known layout id with a wrong tag is a hard error rather than null, because it means
        // the view and the layout id disagree.
        throw new IllegalArgumentException("The tag for ggr_book_detail_fragment is invalid. Received: " + tag);
      case 2:
        if ("layout/ggr_fragment_album_detail_0".equals(tag)) {
          return new BookDetailInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_fragment_album_detail is invalid. Received: " + tag);
      case 3:
        if ("layout/item_book_cover_in_list_0".equals(tag)) {
          return new ItemBookCoverInListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_book_cover_in_list is invalid. Received: " + tag);
      case 4:
        if ("layout/ggr_layout_switch_level_0".equals(tag)) {
          return new BookTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_layout_switch_level is invalid. Received: " + tag);
      case 5:
        if ("layout/ggr_level_tab_0".equals(tag)) {
          return new LevelItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_level_tab is invalid. Received: " + tag);
      case 6:
        if ("layout/ggr_layout_level_detail_0".equals(tag)) {
          return new LayoutLevelDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_layout_level_detail is invalid. Received: " + tag);
      case 7:
        if ("layout/ggr_layout_read_setting_0".equals(tag)) {
          return new ScheduleWeeklyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_layout_read_setting is invalid. Received: " + tag);
      case 8:
        if ("layout/ggr_item_core_word_0".equals(tag)) {
          return new WordItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_core_word is invalid. Received: " + tag);
      case 9:
        if ("layout/ggr_fragment_my_0".equals(tag)) {
          return new MineBookListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_fragment_my is invalid. Received: " + tag);
      case 10:
        if ("layout/ggr_layout_my_index_item_0".equals(tag)) {
          return new MineBookItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_layout_my_index_item is invalid. Received: " + tag);
      case 11:
        if ("layout/ggr_fragment_other_book_mine_tab_0".equals(tag)) {
          return new EmptyListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_fragment_other_book_mine_tab is invalid. Received: " + tag);
      case 12:
        if ("layout/ggr_item_books_other_mine_0".equals(tag)) {
          return new BookInfoBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_books_other_mine is invalid. Received: " + tag);
      case 13:
        if ("layout/ggr_layout_book_level_0".equals(tag)) {
          return new BookLevelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_layout_book_level is invalid. Received: " + tag);
      case 14:
        if ("layout/ggr_layout_list_empty_0".equals(tag)) {
          // The empty-list layout's id comes from the common resources and its binding from the
          // common package, yet it is dispatched here like the others.
          return new common.ListEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_layout_list_empty is invalid. Received: " + tag);
      case 15:
        if ("layout/ggr_fragment_other_book_filter_0".equals(tag)) {
          return new app.databinding.OtherBookFilterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_fragment_other_book_filter is invalid. Received: " + tag);
      case 16:
        if ("layout/ggr_item_books_other_filter_0".equals(tag)) {
          return new app.databinding.BookInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_books_other_filter is invalid. Received: " + tag);
      case 17:
        if ("layout/ggr_index_footer_view_0".equals(tag)) {
          // Case 17 is the only layout whose id comes from this module's own R.layout.
          return new app.databinding.OtherBookItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_index_footer_view is invalid. Received: " + tag);
    }
    // Reached only if layoutIds holds a number with no matching case, as happens when a layout is
    // added to the map without a case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No layout of this mapper is answered in the multi-root form; null tells the caller to look
    // elsewhere.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Checks the tags in the same order as the switch; for example, "layout/ggr_fragment_my_0"
    // returns the id of ggr_fragment_my.
    if ("layout/ggr_book_detail_fragment_0".equals(tag)) return LayoutRes.fragmentBookDetail;
    if ("layout/ggr_fragment_album_detail_0".equals(tag)) return LayoutRes.ggr_fragment_album_detail;
    if ("layout/item_book_cover_in_list_0".equals(tag)) return LayoutRes.item_book_cover_in_list;
    if ("layout/ggr_layout_switch_level_0".equals(tag)) return app.LayoutRes.ggr_layout_switch_level;
    if ("layout/ggr_level_tab_0".equals(tag)) return app.LayoutRes.ggr_level_tab;
    if ("layout/ggr_layout_level_detail_0".equals(tag)) return app.LayoutRes.ggr_layout_level_detail;
    if ("layout/ggr_layout_read_setting_0".equals(tag)) return app.LayoutRes.ggr_layout_read_setting;
    if ("layout/ggr_item_core_word_0".equals(tag)) return app.LayoutRes.ggr_item_core_word;
    if ("layout/ggr_fragment_my_0".equals(tag)) return app.LayoutRes.ggr_fragment_my;
    if ("layout/ggr_layout_my_index_item_0".equals(tag)) return app.LayoutRes.ggr_layout_my_index_item;
    if ("layout/ggr_fragment_other_book_mine_tab_0".equals(tag)) return app.LayoutRes.ggr_fragment_other_book_mine_tab;
    if ("layout/ggr_item_books_other_mine_0".equals(tag)) return app.LayoutRes.ggr_item_books_other_mine;
    if ("layout/ggr_layout_book_level_0".equals(tag)) return app.LayoutRes.ggr_layout_book_level;
    if ("layout/ggr_layout_list_empty_0".equals(tag)) return commonres.CommonLayoutRes.ggr_layout_list_empty;
    if ("layout/ggr_fragment_other_book_filter_0".equals(tag)) return app.LayoutRes.ggr_fragment_other_book_filter;
    if ("layout/ggr_item_books_other_filter_0".equals(tag)) return app.LayoutRes.ggr_item_books_other_filter;
    if ("layout/ggr_index_footer_view_0".equals(tag)) return R.layout.ggr_index_footer_view;
    // 0 means the tag is not one of the seventeen, matching the 0 that layoutIds.get gives for
    // unknown ids.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are mapped here, so every id converts to null.
    return null;
  }
}
