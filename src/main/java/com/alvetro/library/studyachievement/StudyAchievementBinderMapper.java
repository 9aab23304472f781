/*
 * Turns a layout id into its data binding class in two steps. A static table maps each of the nine
 * known layout ids to a local number from 1 to 9. getDataBinder switches on that number and checks
 * the root view's tag to pick the binding class. getLayoutId works the other way, from a tag
 * string back to the layout id. The array form of getDataBinder and convertBrIdToString return
 * null for every input.
 */
package com.alvetro.library.studyachievement;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.achievement.AchievementLayoutIds;
import app.binding2.BookItemBinding;
import app.binding2.ItemAchievementPortraitBinding;
import app.binding2.ItemLayoutRecordBinding;
import app.binding2.ReportHeaderBinding;
import app.binding2.WorksCountBinding;
import app.binding2.IconBinding;
import app.binding2.ReportListBindingImpl;
import app.binding2.WorksFragmentPortraitBinding;
import app.binding2.ConstraintPairBinding;
import app.binding2.ConstraintSingleBinding;

/**
 * Interim binder mapper of the recordings and weekly report layouts: the bindings of this module that
 * compile. DataBinderMapperImpl replaces it once the old works page's bindings (ggr_works_fragment,
 * ggr_layout_works_bind_phone) compile too.
 */
public class StudyAchievementBinderMapper extends DataBinderMapper {
  /**
   * The capacity of 9 matches the nine entries put below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(AchievementLayoutIds.ggr_daily_check_fragment, 1);
    layoutIds.put(AchievementLayoutIds.ggr_item_achievement, 2);
    layoutIds.put(AchievementLayoutIds.ggr_item_achievement_portrait, 3);
    layoutIds.put(AchievementLayoutIds.ggr_item_layout_record, 4);
    layoutIds.put(AchievementLayoutIds.ggr_item_report_header, 5);
    layoutIds.put(AchievementLayoutIds.ggr_item_works_header, 6);
    layoutIds.put(AchievementLayoutIds.ggr_layout_works_list_state, 7);
    layoutIds.put(AchievementLayoutIds.ggr_report_fragment_portrait, 8);
    layoutIds.put(AchievementLayoutIds.ggr_works_fragment_portrait, 9);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that is not present, so any layout id outside the
    // table yields null here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    // The tag names the layout folder and file, as in layout/ggr_item_achievement_0. Without a
    // tag, the version of the layout cannot be told.
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (localizedLayoutId) {
      case 1:
        // The daily-check layout has two versions. A tag from layout-sw480dp (screens whose
        // smallest width is at least 480dp) gets ConstraintPairBinding; the tag from the default
        // folder gets ConstraintSingleBinding.
        if ("layout-sw480dp/ggr_daily_check_fragment_0".equals(tag)) {
          return new ConstraintPairBinding(bindingComponent, view);
        }
        if ("layout/ggr_daily_check_fragment_0".equals(tag)) {
          return new ConstraintSingleBinding(bindingComponent, view);
        }
        // A tag from any other folder or version is an error, not a fallback.
        throw new IllegalArgumentException("The tag for ggr_daily_check_fragment is invalid. Received: " + tag);
      // Each remaining layout has a single version, so its case accepts only its layout/ tag.
      case 2:
        if ("layout/ggr_item_achievement_0".equals(tag)) {
          return new BookItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_achievement is invalid. Received: " + tag);
      case 3:
        if ("layout/ggr_item_achievement_portrait_0".equals(tag)) {
          return new ItemAchievementPortraitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_achievement_portrait is invalid. Received: " + tag);
      case 4:
        if ("layout/ggr_item_layout_record_0".equals(tag)) {
          return new ItemLayoutRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_layout_record is invalid. Received: " + tag);
      case 5:
        if ("layout/ggr_item_report_header_0".equals(tag)) {
          return new ReportHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_report_header is invalid. Received: " + tag);
      case 6:
        if ("layout/ggr_item_works_header_0".equals(tag)) {
          return new WorksCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_works_header is invalid. Received: " + tag);
      case 7:
        if ("layout/ggr_layout_works_list_state_0".equals(tag)) {
          return new IconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_layout_works_list_state is invalid. Received: " + tag);
      case 8:
        if ("layout/ggr_report_fragment_portrait_0".equals(tag)) {
          return new ReportListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_report_fragment_portrait is invalid. Received: " + tag);
      case 9:
        if ("layout/ggr_works_fragment_portrait_0".equals(tag)) {
          return new WorksFragmentPortraitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_works_fragment_portrait is invalid. Received: " + tag);
    }
    // Reached only if the table held a number outside 1 to 9, since every case above returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns null for every request with several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both daily-check tags map to one layout id, matching the two branches in getDataBinder.
    if ("layout/ggr_daily_check_fragment_0".equals(tag) || "layout-sw480dp/ggr_daily_check_fragment_0".equals(tag)) return AchievementLayoutIds.ggr_daily_check_fragment;
    if ("layout/ggr_item_achievement_0".equals(tag)) return AchievementLayoutIds.ggr_item_achievement;
    if ("layout/ggr_item_achievement_portrait_0".equals(tag)) return AchievementLayoutIds.ggr_item_achievement_portrait;
    if ("layout/ggr_item_layout_record_0".equals(tag)) return AchievementLayoutIds.ggr_item_layout_record;
    if ("layout/ggr_item_report_header_0".equals(tag)) return AchievementLayoutIds.ggr_item_report_header;
    if ("layout/ggr_item_works_header_0".equals(tag)) return AchievementLayoutIds.ggr_item_works_header;
    if ("layout/ggr_layout_works_list_state_0".equals(tag)) return AchievementLayoutIds.ggr_layout_works_list_state;
    if ("layout/ggr_report_fragment_portrait_0".equals(tag)) return AchievementLayoutIds.ggr_report_fragment_portrait;
    if ("layout/ggr_works_fragment_portrait_0".equals(tag)) return AchievementLayoutIds.ggr_works_fragment_portrait;
    // 0 means the tag belongs to none of this mapper's layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Resolves no binding variable names.
    return null;
  }
}
