/*
 * Answers the data-binding runtime for this module. No layout maps to a binding here, so both
 * getDataBinder overloads return null and getLayoutId returns 0. convertBrIdToString names a
 * binding variable from its numeric id. collectDependencies adds the base-adapters mapper
 * alongside this one. Each lookup table sits in a static holder class, which is initialised when
 * first read.
 */
package com.alvetro.library.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper of the common module. The module has no binding layouts of its own, so the
 * layout tables are empty; it answers the names of the binding variable ids, which are the same in
 * every module's BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a global layout id to a local index. With no entries, get returns the default 0 for any
   * id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId gives 0 here, so the tag check is skipped and the method returns null, meaning
    // this mapper has no binding for that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked when this branch runs.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the value for an unknown layout; any other tag is looked up in the
    // map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag missing from the map gives null from get. It is turned into 0 here rather than
    // unboxed, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. For example, 8 gives "book", while 74
    // or -1 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 74 entries for ids 0 through 73; the constructor argument is only the initial
     * capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(74);

    static {
      // Id 0 is data binding's _all, which is used when a notification covers every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "act");
      sKeys.put(2, "actions");
      sKeys.put(3, "adapter");
      sKeys.put(4, "all");
      sKeys.put(5, "appChecker");
      sKeys.put(6, "babyViewModel");
      sKeys.put(7, "birthDay");
      sKeys.put(8, "book");
      sKeys.put(9, "click");
      sKeys.put(10, "count");
      sKeys.put(11, "data");
      sKeys.put(12, "detail");
      sKeys.put(13, "detailViewModel");
      sKeys.put(14, "emptyText");
      sKeys.put(15, "enabled");
      sKeys.put(16, "entity");
      sKeys.put(17, "eventHandler");
      sKeys.put(18, "flag");
      sKeys.put(19, "flavorVm");
      sKeys.put(20, "footer");
      sKeys.put(21, "formViewModel");
      sKeys.put(22, "gender");
      sKeys.put(23, "handler");
      sKeys.put(24, "homeViewModel");
      sKeys.put(25, "iconRes");
      sKeys.put(26, "index");
      sKeys.put(27, "indexList");
      sKeys.put(28, "item");
      sKeys.put(29, "itemDecoration");
      sKeys.put(30, "itemEntity");
      sKeys.put(31, "label");
      sKeys.put(32, "landscapeViewModel");
      sKeys.put(33, "layoutManager");
      sKeys.put(34, "level");
      sKeys.put(35, "levels");
      sKeys.put(36, "listData");
      sKeys.put(37, "listViewModel");
      sKeys.put(38, "listener");
      sKeys.put(39, "mineViewModel");
      sKeys.put(40, "mobileLoginViewModel");
      sKeys.put(41, "nWorks");
      sKeys.put(42, "nick");
      sKeys.put(43, "otherBookHandler");
      sKeys.put(44, "otherBookListener");
      sKeys.put(45, "otherBookPresenter");
      sKeys.put(46, "otherBookViewModel");
      sKeys.put(47, "person");
      sKeys.put(48, "personData");
      sKeys.put(49, "personItem");
      sKeys.put(50, "position");
      sKeys.put(51, "presenter");
      sKeys.put(52, "progressHelper");
      sKeys.put(53, "readSettingLayout");
      sKeys.put(54, "readViewModel");
      sKeys.put(55, "scheduleHandler");
      sKeys.put(56, "scheduleViewModel");
      sKeys.put(57, "secondaryViewModel");
      sKeys.put(58, "selectedItemId");
      sKeys.put(59, "sguInfo");
      sKeys.put(60, "showEmpty");
      sKeys.put(61, "stateAdapter");
      sKeys.put(62, "stub");
      sKeys.put(63, "subtitle");
      sKeys.put(64, "tabActionViewModel");
      sKeys.put(65, "text");
      sKeys.put(66, "title");
      sKeys.put(67, "topic");
      sKeys.put(68, "topicData");
      sKeys.put(69, "utils");
      sKeys.put(70, "viewModel");
      sKeys.put(71, "view_model");
      sKeys.put(72, "vm");
      sKeys.put(73, "wordDetail");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Nothing is put into this map, so getLayoutId never finds a tag in it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
