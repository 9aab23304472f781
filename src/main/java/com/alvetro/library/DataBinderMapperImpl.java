/*
 * Root data-binding mapper that holds no layouts of its own: both of its lookup tables are empty,
 * so its binder and layout queries give null or 0. Its role lies in collectDependencies, which
 * returns the mapper of each library module, among them the booknavigation mapper below that holds
 * real entries.
 */
package com.alvetro.library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds fourteen new mapper instances on each call, in a fixed order, and the list capacity
    // matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alvetro.library.booknavigation.DataBinderMapperImpl());
    result.add(new com.alvetro.library.common.DataBinderMapperImpl());
    result.add(new com.alvetro.library.coremodel.DataBinderMapperImpl());
    result.add(new com.alvetro.library.module_disney.DataBinderMapperImpl());
    result.add(new com.alvetro.library.module_game.DataBinderMapperImpl());
    result.add(new com.alvetro.library.module_operationcenter.DataBinderMapperImpl());
    result.add(new com.alvetro.library.onboarding.DataBinderMapperImpl());
    result.add(new com.alvetro.library.parentcenter.DataBinderMapperImpl());
    result.add(new com.alvetro.library.purchase.DataBinderMapperImpl());
    result.add(new com.alvetro.library.reading.DataBinderMapperImpl());
    result.add(new com.alvetro.library.studyachievement.DataBinderMapperImpl());
    result.add(new com.alvetro.library.words.DataBinderMapperImpl());
    result.add(new com.alvetro.module_order.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The table is empty, so get falls back to 0 for every id, the tag check is skipped and null
    // is returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // TagLookup is a holder class, so its map is built only when this line first reads it; the map
    // is empty, so any non-null tag gives 0.
    Integer tmpVal = TagLookup.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class TagLookup {
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(0);
  }
}
