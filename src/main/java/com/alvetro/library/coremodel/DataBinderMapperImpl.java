/*
 * Resolves data-binding layout ids and view tags to binding classes for five layouts. A layout id
 * is first turned into a small index (1–5) through layoutIndexes. getDataBinder switches on that
 * index and checks the root view's tag before it builds the matching binding. getLayoutId runs the
 * reverse path, from a tag string back to a layout id, through LayoutTagLookup.
 * collectDependencies names three further mappers for the data-binding runtime to consult.
 */
package com.alvetro.library.coremodel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.babyinfo.ui.BabyInfoEditBindingImpl;
import app.babyinfo.ui.BookCoverAltBindingImpl;
import app.babyinfo.ui.BookCoverBindingImpl;
import app.babyinfo.ui.BookItemBindingImpl;
import app.babyinfo.ui.StarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import account.BookInfoLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not one of these layouts". That is
   * why the stored indexes start at 1 and not 0.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(5);

  // Maps each layout resource id to a local index used by getDataBinder.
  static {
    layoutIndexes.put(BookInfoLayoutIds.itemRelatedBook,1);
        layoutIndexes.put(BookInfoLayoutIds.layoutBooksInfoCommon,2);
        layoutIndexes.put(BookInfoLayoutIds.layoutBooksInfoSmall,3);
        layoutIndexes.put(BookInfoLayoutIds.layoutStars,4);
        layoutIndexes.put(BookInfoLayoutIds.viewEditBabyinfo,5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for the three mappers added below, so it never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alvetro.library.common.DataBinderMapperImpl());
    result.add(new com.bravomex.android.component.platform.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For a layout id not in the table this yields 0, which skips the whole block and reaches the
    // null return at the end.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a known layout on an untagged view throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this exact string. For example, itemRelatedBook maps to index 1,
          // and a view tagged "layout/ggr_item_related_book_0" yields a BookItemBindingImpl; any
          // other tag throws IllegalArgumentException.
          if ("layout/ggr_item_related_book_0".equals(tag)) {
            return new BookItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_related_book is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/ggr_layout_books_info_common_0".equals(tag)) {
            return new BookCoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_books_info_common is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/ggr_layout_books_info_small_0".equals(tag)) {
            return new BookCoverAltBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_books_info_small is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/ggr_layout_stars_0".equals(tag)) {
            return new StarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_stars is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/ggr_view_edit_babyinfo_0".equals(tag)) {
            return new BabyInfoEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_view_edit_babyinfo is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // The array form only rejects null or empty input, unknown layouts and an untagged first view.
    // For each known layout with a tagged first view it still reaches the null return, because no
    // case here builds a binding.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId <= 0) {
      return null;
    }
    if(view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }

    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id; no binding-variable names are mapped in this class.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping the map in a nested class means, by Java class-initialization rules, that the HashMap
   * is built only when getLayoutId first reads it.
   */
  private static class LayoutTagLookup {
    /**
     * The keys are the same tag strings that getDataBinder accepts. The two tables must stay in
     * step, or a tag found here would map to a layout whose tag getDataBinder rejects.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(5);

    static {
      tagToLayoutId.put("layout/ggr_item_related_book_0", BookInfoLayoutIds.itemRelatedBook);
      tagToLayoutId.put("layout/ggr_layout_books_info_common_0", BookInfoLayoutIds.layoutBooksInfoCommon);
      tagToLayoutId.put("layout/ggr_layout_books_info_small_0", BookInfoLayoutIds.layoutBooksInfoSmall);
      tagToLayoutId.put("layout/ggr_layout_stars_0", BookInfoLayoutIds.layoutStars);
      tagToLayoutId.put("layout/ggr_view_edit_babyinfo_0", BookInfoLayoutIds.viewEditBabyinfo);
    }
  }
}
