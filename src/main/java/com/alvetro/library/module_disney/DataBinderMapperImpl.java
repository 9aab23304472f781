/*
 * Maps five layout ids from LayoutIds to binding classes, checking the root view's tag before
 * building each binding, and maps tag strings back to layout ids. idToIndex turns a layout id into
 * a small case number for the switch in getDataBinder. LayoutIdMap holds the reverse table from
 * tag to layout id, which getLayoutId reads. Both tables must list the same layouts: a layout
 * added to only one of them can be bound but not looked up by tag, or the other way round.
 * collectDependencies names four further mappers for the data binding framework to consult
 * alongside this one.
 */
package com.alvetro.library.module_disney;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import courseres.LayoutIds;

import app.databinding2.AlbumBookBindingImpl;
import app.databinding2.DetailBindingImpl;
import app.databinding2.LessonDetailBindingImpl;
import app.databinding2.RoadmapCardAltBindingImpl;
import app.databinding2.RoadmapCardBindingImpl;
import app.databinding2.RoadmapNodeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled by this mapper.
   */
  private static final SparseIntArray idToIndex = new SparseIntArray(5);

  static {
    idToIndex.put(LayoutIds.activityDisneyCourseDetail, 1);
    idToIndex.put(LayoutIds.activityDisneyRoadMap, 2);
    idToIndex.put(LayoutIds.fragmentAlbumInfo, 3);
    idToIndex.put(LayoutIds.itemDisneyHeader, 4);
    idToIndex.put(LayoutIds.itemDisneyLesson, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // A new list holding fresh mapper instances is built on every call; the capacity of 4 matches
    // the four adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alvetro.library.common.DataBinderMapperImpl());
    result.add(new com.alvetro.library.coremodel.DataBinderMapperImpl());
    result.add(new com.bravomex.android.component.platform.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layoutId gives 0 here, which skips straight to return null without reading the
    // view or its tag.
    int localizedLayoutId = idToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the view must be non-null, since getTag is called on it before anything
      // else.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_disney_course_detail_0".equals(tag)) {
            return new LessonDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_disney_course_detail is invalid. Received: " + tag);
        }
        // One layout id has two accepted tags here. The layout-sw480dp tag is tested first and
        // gives RoadmapCardAltBindingImpl, and the plain layout tag gives RoadmapCardBindingImpl,
        // so the resource folder the view came from decides the binding class.
        case  2: {
          if ("layout-sw480dp/activity_disney_road_map_0".equals(tag)) {
            return new RoadmapCardAltBindingImpl(bindingComponent, view);
          }
          if ("layout/activity_disney_road_map_0".equals(tag)) {
            return new RoadmapCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_disney_road_map is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_album_info_0".equals(tag)) {
            return new RoadmapNodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_info is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_disney_header_0".equals(tag)) {
            return new DetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_disney_header is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_disney_lesson_0".equals(tag)) {
            return new AlbumBookBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_disney_lesson is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in idToIndex, because every case in the switch either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
        int layoutId) {
    // Never builds a binding from several views: for a known layout it only insists that the first
    // view has a tag, then returns null in every case; a null or empty array skips even that
    // check.
    if(view != null && view.length != 0 && idToIndex.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one missing from the table, gives 0, the same value idToIndex uses for an
    // unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * As a separate nested class, its map is filled only when getLayoutId first reads tagToLayoutId,
   * because Java initializes a class on first use of its static field.
   */
  private static class LayoutIdMap {

    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(6);

    static {
      tagToLayoutId.put("layout/activity_disney_course_detail_0", LayoutIds.activityDisneyCourseDetail);
      // The table holds six tags for five layouts: both road-map tags map to this one id, which is
      // read once into a local so the two puts share it.
      final int activityDisneyRoadMapLayoutId = LayoutIds.activityDisneyRoadMap;
      tagToLayoutId.put("layout-sw480dp/activity_disney_road_map_0", activityDisneyRoadMapLayoutId);
      tagToLayoutId.put("layout/activity_disney_road_map_0", activityDisneyRoadMapLayoutId);
      tagToLayoutId.put("layout/fragment_album_info_0", LayoutIds.fragmentAlbumInfo);
      tagToLayoutId.put("layout/item_disney_header_0", LayoutIds.itemDisneyHeader);
      tagToLayoutId.put("layout/item_disney_lesson_0", LayoutIds.itemDisneyLesson);
    }
  }
}
