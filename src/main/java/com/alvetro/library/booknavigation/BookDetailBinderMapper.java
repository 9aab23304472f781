package com.alvetro.library.booknavigation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BookDetailFragmentBinding;
import app.databinding.BookDetailInfoBinding;
import app.databinding.ItemBookCoverInListBindingImpl;
import booknav.LayoutRes;

/**
 * Stands in, until this module's DataBinderMapperImpl compiles (it names the bindings of all 29
 * layouts of the module, most of them of the home and book-list screens), for its entries of the
 * book-detail and album screens: ggr_book_detail_fragment, ggr_fragment_album_detail and the album's
 * book item. Built the way the module mapper builds them: the layout id picks the binding, the
 * root's tag must match.
 */
public class BookDetailBinderMapper extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(LayoutRes.fragmentBookDetail, 1);
    layoutIds.put(LayoutRes.ggr_fragment_album_detail, 2);
    layoutIds.put(LayoutRes.item_book_cover_in_list, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (localizedLayoutId) {
      case 1:
        if ("layout/ggr_book_detail_fragment_0".equals(tag)) {
          return new BookDetailFragmentBinding(bindingComponent, view);
        }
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
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/ggr_book_detail_fragment_0".equals(tag)) return LayoutRes.fragmentBookDetail;
    if ("layout/ggr_fragment_album_detail_0".equals(tag)) return LayoutRes.ggr_fragment_album_detail;
    if ("layout/item_book_cover_in_list_0".equals(tag)) return LayoutRes.item_book_cover_in_list;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
