/*
 * Resolves inflated layouts of the book navigation module to their binding classes. A layout
 * resource id goes through layoutIds to a small index from 1 to 29. The single-view getDataBinder
 * switches on that index, then checks the view's string tag to pick the binding class, which
 * matters where a layout has both a default and a sw480dp variant. getLayoutId works the other
 * way, turning a tag back into its layout resource id through TagLookup. Both tables are static,
 * filled once when their class is initialized, and only read afterwards.
 */
package com.alvetro.library.booknavigation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.LayoutRes;

import app.databinding.BookDetailFragmentBinding;
import app.databinding.BookDetailInfoBinding;
import app.databinding.MineBookListBindingImpl;
import app.databinding.OtherBookFragmentBindingImpl;
import app.databinding.OtherBookFilterBinding2;
import app.databinding.LevelInfoBinding;
import app.databinding.EmptyListBinding;
import app.databinding.HomeHeaderBindingImpl;
import app.databinding.WeeklyScheduleBinding;
import app.databinding.HomeLevelBinding;
import app.databinding.OtherBookItemBinding2;
import app.databinding.IndexHeaderViewBinding;
import app.databinding.SimpleRelativeBinding;
import app.databinding.BookInfoLevelBinding;
import app.databinding.BookNavItemBinding;
import app.databinding.OtherBookItemBindingImpl;
import app.databinding.BookInfoBinding;
import app.databinding.BookInfoBindingImpl;
import app.databinding.BookInfoBinding3;
import app.databinding.BookInfoBindingImpl2;
import app.databinding.WordItemBinding;
import app.databinding.BookDetailBinding2;
import app.databinding.BookInfoBindingImpl3;
import app.databinding.TaskItemBindingImpl;
import app.databinding.OtherBookFragmentBinding;
import app.databinding.GgrIndexBinding;
import app.databinding.BookLevelBinding;
import app.databinding.LayoutIndexItemBinding;
import app.databinding.LayoutLevelDetailBinding;
import app.databinding.MineBookItemBindingImpl;
import app.databinding.ScheduleWeeklyBindingImpl;
import app.databinding.BookTabBinding;
import app.databinding.LevelItemBindingImpl;
import app.databinding.BookItemBinding2;

/**
 * Each of the 29 layouts appears in three places: its resource id in layoutIds, a case in the
 * single-view getDataBinder, and one or two tag strings in TagLookup. A new layout needs all three
 * kept in step, or lookups for it give null or 0, or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local indices used by getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(29);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key and getDataBinder
    // treats 0 as unknown. Each index must also have a case below, and if two LayoutRes constants
    // held the same value, the later put would overwrite the earlier index.
    layoutIds.put(LayoutRes.ggr_book_detail_fragment, 1);
    layoutIds.put(LayoutRes.ggr_fragment_album_detail, 2);
    layoutIds.put(LayoutRes.ggr_fragment_my, 3);
    layoutIds.put(LayoutRes.ggr_fragment_other_book_filter, 4);
    layoutIds.put(LayoutRes.ggr_fragment_other_book_mine, 5);
    layoutIds.put(LayoutRes.ggr_fragment_other_book_mine_tab, 6);
    layoutIds.put(LayoutRes.ggr_fragment_schedule_dialog, 7);
    layoutIds.put(LayoutRes.ggr_home_weekly_schedule_a, 8);
    layoutIds.put(LayoutRes.ggr_home_weekly_schedule_b, 9);
    layoutIds.put(LayoutRes.ggr_index_footer_view, 10);
    layoutIds.put(LayoutRes.ggr_index_header_view, 11);
    layoutIds.put(LayoutRes.ggr_index_header_view_2, 12);
    layoutIds.put(LayoutRes.ggr_item_books_album, 13);
    layoutIds.put(LayoutRes.ggr_item_books_all, 14);
    layoutIds.put(LayoutRes.ggr_item_books_other_filter, 15);
    layoutIds.put(LayoutRes.ggr_item_books_other_mine, 16);
    layoutIds.put(LayoutRes.ggr_item_core_word, 17);
    layoutIds.put(LayoutRes.ggr_item_hot_books, 18);
    layoutIds.put(LayoutRes.ggr_item_weekly_task, 19);
    layoutIds.put(LayoutRes.ggr_layout_all_books, 20);
    layoutIds.put(LayoutRes.ggr_layout_all_books_v2, 21);
    layoutIds.put(LayoutRes.ggr_layout_book_level, 22);
    layoutIds.put(LayoutRes.ggr_layout_index_item, 23);
    layoutIds.put(LayoutRes.ggr_layout_level_detail, 24);
    layoutIds.put(LayoutRes.ggr_layout_my_index_item, 25);
    layoutIds.put(LayoutRes.ggr_layout_read_setting, 26);
    layoutIds.put(LayoutRes.ggr_layout_switch_level, 27);
    layoutIds.put(LayoutRes.ggr_level_tab, 28);
    layoutIds.put(LayoutRes.ggr_view_level_detail, 29);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Creates five new dependency mappers on each call and keeps their order in the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alvetro.library.common.DataBinderMapperImpl());
    result.add(new com.alvetro.library.coremodel.DataBinderMapperImpl());
    result.add(new com.alvetro.library.module_operationcenter.DataBinderMapperImpl());
    result.add(new com.alvetro.library.words.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id missing from the table gives 0, which skips the tag check and the switch and returns
    // null at the end, as for a layout of another module.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a tagged view can be matched, so an untagged view of a known layout throws at once
      // instead of yielding null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals, so the tag must match a string exactly. A tag
      // naming another layout or a non-String tag fails every comparison and reaches the
      // IllegalArgumentException, whose message echoes the received tag.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/ggr_book_detail_fragment_0".equals(tag)) {
            return new BookDetailFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_book_detail_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/ggr_fragment_album_detail_0".equals(tag)) {
            return new BookDetailInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_fragment_album_detail is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/ggr_fragment_my_0".equals(tag)) {
            return new MineBookListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_fragment_my is invalid. Received: " + tag);
        }
        case  4: {
          // This layout has two resource variants: the sw480dp qualifier marks the one for screens
          // whose smallest width is at least 480dp, and each variant gets its own binding class.
          // The order of the two checks does not matter, since at most one string can equal the
          // tag.
          if ("layout-sw480dp/ggr_fragment_other_book_filter_0".equals(tag)) {
            return new OtherBookFragmentBindingImpl(bindingComponent, view);
          }
          if ("layout/ggr_fragment_other_book_filter_0".equals(tag)) {
            return new OtherBookFilterBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_fragment_other_book_filter is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/ggr_fragment_other_book_mine_0".equals(tag)) {
            return new LevelInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_fragment_other_book_mine is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/ggr_fragment_other_book_mine_tab_0".equals(tag)) {
            return new EmptyListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_fragment_other_book_mine_tab is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/ggr_fragment_schedule_dialog_0".equals(tag)) {
            return new HomeHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_fragment_schedule_dialog is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/ggr_home_weekly_schedule_a_0".equals(tag)) {
            return new WeeklyScheduleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_home_weekly_schedule_a is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/ggr_home_weekly_schedule_b_0".equals(tag)) {
            return new HomeLevelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_home_weekly_schedule_b is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/ggr_index_footer_view_0".equals(tag)) {
            return new OtherBookItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_index_footer_view is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/ggr_index_header_view_0".equals(tag)) {
            return new IndexHeaderViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_index_header_view is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/ggr_index_header_view_2_0".equals(tag)) {
            return new SimpleRelativeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_index_header_view_2 is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/ggr_item_books_album_0".equals(tag)) {
            return new BookInfoLevelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_books_album is invalid. Received: " + tag);
        }
        // Worked case: LayoutRes.ggr_item_books_all maps to 14. The tag
        // "layout-sw480dp/ggr_item_books_all_0" returns BookNavItemBinding,
        // "layout/ggr_item_books_all_0" returns OtherBookItemBindingImpl, and
        // "layout/ggr_item_books_all_1" throws.
        case  14: {
          if ("layout-sw480dp/ggr_item_books_all_0".equals(tag)) {
            return new BookNavItemBinding(bindingComponent, view);
          }
          if ("layout/ggr_item_books_all_0".equals(tag)) {
            return new OtherBookItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_books_all is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout-sw480dp/ggr_item_books_other_filter_0".equals(tag)) {
            return new BookInfoBinding(bindingComponent, view);
          }
          if ("layout/ggr_item_books_other_filter_0".equals(tag)) {
            return new BookInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_books_other_filter is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout-sw480dp/ggr_item_books_other_mine_0".equals(tag)) {
            return new BookInfoBinding3(bindingComponent, view);
          }
          if ("layout/ggr_item_books_other_mine_0".equals(tag)) {
            return new BookInfoBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_books_other_mine is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/ggr_item_core_word_0".equals(tag)) {
            return new WordItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_core_word is invalid. Received: " + tag);
        }
        // The default tag is tested before the sw480dp one here, the reverse of cases 4 and 14 to
        // 16, with the same outcome because the two strings differ.
        case  18: {
          if ("layout/ggr_item_hot_books_0".equals(tag)) {
            return new BookDetailBinding2(bindingComponent, view);
          }
          if ("layout-sw480dp/ggr_item_hot_books_0".equals(tag)) {
            return new BookInfoBindingImpl3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_hot_books is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/ggr_item_weekly_task_0".equals(tag)) {
            return new TaskItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_weekly_task is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/ggr_layout_all_books_0".equals(tag)) {
            return new OtherBookFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_all_books is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/ggr_layout_all_books_v2_0".equals(tag)) {
            return new GgrIndexBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_all_books_v2 is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/ggr_layout_book_level_0".equals(tag)) {
            return new BookLevelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_book_level is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/ggr_layout_index_item_0".equals(tag)) {
            return new LayoutIndexItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_index_item is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/ggr_layout_level_detail_0".equals(tag)) {
            return new LayoutLevelDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_level_detail is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/ggr_layout_my_index_item_0".equals(tag)) {
            return new MineBookItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_my_index_item is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/ggr_layout_read_setting_0".equals(tag)) {
            return new ScheduleWeeklyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_read_setting is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/ggr_layout_switch_level_0".equals(tag)) {
            return new BookTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_switch_level is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/ggr_level_tab_0".equals(tag)) {
            return new LevelItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_level_tab is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/ggr_view_level_detail_0".equals(tag)) {
            return new BookItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_view_level_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the index is 0, because every case from 1 to 29 either returns or throws,
    // and the table holds no other values.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and this overload has no switch. A known layout with a
    // tagged first view still returns null, while an untagged one throws.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable ids are mapped here, so every id gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching TagLookup, so it never forces that class to
    // initialize.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/ggr_level_tab_0" gives LayoutRes.ggr_level_tab. An unknown tag gives 0, the
    // same value as a null tag, so a caller cannot tell the two apart.
    Integer tmpVal = TagLookup.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder, so the tag map is built on the first read of layoutTags and not when the mapper
   * class loads. Java runs its static block once, under class-initialization locking, before any
   * read.
   */
  private static class TagLookup {
    /**
     * Holds 34 tags for 29 layouts, because five layouts have both a default and a sw480dp tag.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(34);

    static {
      // Keys are the strings getDataBinder compares, and values are the resource ids used as keys
      // in layoutIds.
      layoutTags.put("layout/ggr_book_detail_fragment_0", LayoutRes.ggr_book_detail_fragment);
      layoutTags.put("layout/ggr_fragment_album_detail_0", LayoutRes.ggr_fragment_album_detail);
      layoutTags.put("layout/ggr_fragment_my_0", LayoutRes.ggr_fragment_my);
      // Both variant tags of one layout map to the same id, so getLayoutId cannot tell which
      // variant a tag came from; only getDataBinder makes that distinction.
      layoutTags.put("layout-sw480dp/ggr_fragment_other_book_filter_0", LayoutRes.ggr_fragment_other_book_filter);
      layoutTags.put("layout/ggr_fragment_other_book_filter_0", LayoutRes.ggr_fragment_other_book_filter);
      layoutTags.put("layout/ggr_fragment_other_book_mine_0", LayoutRes.ggr_fragment_other_book_mine);
      layoutTags.put("layout/ggr_fragment_other_book_mine_tab_0", LayoutRes.ggr_fragment_other_book_mine_tab);
      layoutTags.put("layout/ggr_fragment_schedule_dialog_0", LayoutRes.ggr_fragment_schedule_dialog);
      layoutTags.put("layout/ggr_home_weekly_schedule_a_0", LayoutRes.ggr_home_weekly_schedule_a);
      layoutTags.put("layout/ggr_home_weekly_schedule_b_0", LayoutRes.ggr_home_weekly_schedule_b);
      layoutTags.put("layout/ggr_index_footer_view_0", LayoutRes.ggr_index_footer_view);
      layoutTags.put("layout/ggr_index_header_view_0", LayoutRes.ggr_index_header_view);
      layoutTags.put("layout/ggr_index_header_view_2_0", LayoutRes.ggr_index_header_view_2);
      layoutTags.put("layout/ggr_item_books_album_0", LayoutRes.ggr_item_books_album);
      layoutTags.put("layout-sw480dp/ggr_item_books_all_0", LayoutRes.ggr_item_books_all);
      layoutTags.put("layout/ggr_item_books_all_0", LayoutRes.ggr_item_books_all);
      layoutTags.put("layout-sw480dp/ggr_item_books_other_filter_0", LayoutRes.ggr_item_books_other_filter);
      layoutTags.put("layout/ggr_item_books_other_filter_0", LayoutRes.ggr_item_books_other_filter);
      layoutTags.put("layout-sw480dp/ggr_item_books_other_mine_0", LayoutRes.ggr_item_books_other_mine);
      layoutTags.put("layout/ggr_item_books_other_mine_0", LayoutRes.ggr_item_books_other_mine);
      layoutTags.put("layout/ggr_item_core_word_0", LayoutRes.ggr_item_core_word);
      layoutTags.put("layout/ggr_item_hot_books_0", LayoutRes.ggr_item_hot_books);
      // Each key must equal a string compared in getDataBinder. A key that differed would still
      // resolve a layout id here, but getDataBinder would throw for that tag.
      layoutTags.put("layout-sw480dp/ggr_item_hot_books_0", LayoutRes.ggr_item_hot_books);
      layoutTags.put("layout/ggr_item_weekly_task_0", LayoutRes.ggr_item_weekly_task);
      layoutTags.put("layout/ggr_layout_all_books_0", LayoutRes.ggr_layout_all_books);
      layoutTags.put("layout/ggr_layout_all_books_v2_0", LayoutRes.ggr_layout_all_books_v2);
      layoutTags.put("layout/ggr_layout_book_level_0", LayoutRes.ggr_layout_book_level);
      layoutTags.put("layout/ggr_layout_index_item_0", LayoutRes.ggr_layout_index_item);
      layoutTags.put("layout/ggr_layout_level_detail_0", LayoutRes.ggr_layout_level_detail);
      layoutTags.put("layout/ggr_layout_my_index_item_0", LayoutRes.ggr_layout_my_index_item);
      layoutTags.put("layout/ggr_layout_read_setting_0", LayoutRes.ggr_layout_read_setting);
      layoutTags.put("layout/ggr_layout_switch_level_0", LayoutRes.ggr_layout_switch_level);
      layoutTags.put("layout/ggr_level_tab_0", LayoutRes.ggr_level_tab);
      layoutTags.put("layout/ggr_view_level_detail_0", LayoutRes.ggr_view_level_detail);
    }
  }
}
