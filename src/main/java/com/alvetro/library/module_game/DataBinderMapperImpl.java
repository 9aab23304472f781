/*
 * Binds no layouts of its own: idToIndex and LayoutIdMap are both empty, so getDataBinder and
 * getLayoutId always return null or 0. The only non-empty result it gives is the list of three
 * mappers from collectDependencies, which lets the framework reach those modules' bindings through
 * this one.
 */
package com.alvetro.library.module_game;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Empty, so get returns 0 for every layout id and the tag checks below never run.
   */
  private static final SparseIntArray idToIndex = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // The capacity of 3 matches the three adds; each call makes a new list with new mapper
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alvetro.library.common.DataBinderMapperImpl());
    result.add(new com.alvetro.library.coremodel.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Always 0 with the empty table, so this method returns null without touching the view.
    int localizedLayoutId = idToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
        int layoutId) {
    // The index test is always false here, so a null, empty or untagged array all lead to null.
    if(view != null && view.length != 0 && idToIndex.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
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
    // Any tag, null or not, ends with 0, since tagToLayoutId never gets an entry.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class LayoutIdMap {

    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
  }
}
