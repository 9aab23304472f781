/*
 * Resolves data-binding requests for eleven layouts of this module. keyByLayoutId turns a resource
 * id into a local key, and getDataBinder switches on it, validates the root view's tag and creates
 * the binding. One layout, ggr_daily_check_fragment, has two tags, a "layout-sw480dp" one and a
 * plain "layout" one. Each of these tags gets its own binding class, yet both share a single key.
 * LayoutTagLookup maps all twelve tags back to resource ids for getLayoutId, so both daily-check
 * tags return the same id. Layout ids that belong elsewhere give null or 0.
 */
package com.alvetro.library.studyachievement;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.achievement.AchievementLayoutIds;

import app.binding2.ConstraintSingleBinding;
import app.binding2.ConstraintPairBinding;
import app.binding2.BookItemBinding;
import app.binding2.ItemAchievementPortraitBinding;
import app.binding2.ItemLayoutRecordBinding;
import app.binding2.ReportHeaderBinding;
import app.binding2.WorksCountBinding;
import app.binding2.TitleBinding;
import app.binding2.IconBinding;
import app.binding2.ReportListBindingImpl;
import app.binding2.BookListBindingImpl;
import app.binding2.WorksFragmentPortraitBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys run from 1 to 11 and skip 0, because SparseIntArray.get answers 0 for an unknown id;
   * getDataBinder relies on that 0 to reject layouts of other modules.
   */
  private static final int LAYOUT_GGRDAILYCHECKFRAGMENT = 1;

  private static final int LAYOUT_GGRITEMACHIEVEMENT = 2;

  private static final int LAYOUT_GGRITEMACHIEVEMENTPORTRAIT = 3;

  private static final int LAYOUT_GGRITEMLAYOUTRECORD = 4;

  private static final int LAYOUT_GGRITEMREPORTHEADER = 5;

  private static final int LAYOUT_GGRITEMWORKSHEADER = 6;

  private static final int LAYOUT_GGRLAYOUTWORKSBINDPHONE = 7;

  private static final int LAYOUT_GGRLAYOUTWORKSLISTSTATE = 8;

  private static final int LAYOUT_GGRREPORTFRAGMENTPORTRAIT = 9;

  private static final int LAYOUT_GGRWORKSFRAGMENT = 10;

  private static final int LAYOUT_GGRWORKSFRAGMENTPORTRAIT = 11;

  // Maps the module's layout resource ids to the local switch keys below.
  private static final SparseIntArray keyByLayoutId = new SparseIntArray(11);

  static {
    // A layout is registered once here, whatever folders it has. The sw480dp variant of the daily
    // check layout needs no key of its own, only an extra tag test in its case and an extra
    // LayoutTagLookup entry.
    keyByLayoutId.put(AchievementLayoutIds.ggr_daily_check_fragment, LAYOUT_GGRDAILYCHECKFRAGMENT);
    keyByLayoutId.put(AchievementLayoutIds.ggr_item_achievement, LAYOUT_GGRITEMACHIEVEMENT);
    keyByLayoutId.put(AchievementLayoutIds.ggr_item_achievement_portrait, LAYOUT_GGRITEMACHIEVEMENTPORTRAIT);
    keyByLayoutId.put(AchievementLayoutIds.ggr_item_layout_record, LAYOUT_GGRITEMLAYOUTRECORD);
    keyByLayoutId.put(AchievementLayoutIds.ggr_item_report_header, LAYOUT_GGRITEMREPORTHEADER);
    keyByLayoutId.put(AchievementLayoutIds.ggr_item_works_header, LAYOUT_GGRITEMWORKSHEADER);
    keyByLayoutId.put(AchievementLayoutIds.ggr_layout_works_bind_phone, LAYOUT_GGRLAYOUTWORKSBINDPHONE);
    keyByLayoutId.put(AchievementLayoutIds.ggr_layout_works_list_state, LAYOUT_GGRLAYOUTWORKSLISTSTATE);
    keyByLayoutId.put(AchievementLayoutIds.ggr_report_fragment_portrait, LAYOUT_GGRREPORTFRAGMENTPORTRAIT);
    keyByLayoutId.put(AchievementLayoutIds.ggr_works_fragment, LAYOUT_GGRWORKSFRAGMENT);
    keyByLayoutId.put(AchievementLayoutIds.ggr_works_fragment_portrait, LAYOUT_GGRWORKSFRAGMENTPORTRAIT);
  }

  /**
   * Each call returns a new list of five fresh mapper instances: the base adapters mapper and the
   * mappers of the common, coremodel, module_game and onboarding modules.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alvetro.library.common.DataBinderMapperImpl());
    result.add(new com.alvetro.library.coremodel.DataBinderMapperImpl());
    result.add(new com.alvetro.library.module_game.DataBinderMapperImpl());
    result.add(new com.alvetro.library.onboarding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Creates the binding for a single-root layout of this module. It returns null for foreign
   * layout ids and throws when an own layout's root tag is missing or unexpected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: AchievementLayoutIds.ggr_item_report_header gives key 5, so the tag must be
    // "layout/ggr_item_report_header_0" and the result is a ReportHeaderBinding. An id absent from
    // the table gives 0 and skips straight to return null.
    int localizedLayoutId = keyByLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only this module's layouts reach this check, and view must be non-null here because getTag
      // is called on it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GGRDAILYCHECKFRAGMENT: {
          // Both tags share key 1 because they share one resource id.
          // "layout-sw480dp/ggr_daily_check_fragment_0" yields a ConstraintPairBinding,
          // "layout/ggr_daily_check_fragment_0" yields a ConstraintSingleBinding, and any other
          // tag throws. The two literals differ, so which of the two tests runs first does not
          // change the result.
          if("layout-sw480dp/ggr_daily_check_fragment_0".equals(tag)) {
            return new ConstraintPairBinding(component, view);
          }
          if("layout/ggr_daily_check_fragment_0".equals(tag)) {
            return new ConstraintSingleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_daily_check_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRITEMACHIEVEMENT: {
          // equals is called on the literal, so a non-String tag, or one naming another folder,
          // layout or index, simply fails the test and reaches the throw.
          if("layout/ggr_item_achievement_0".equals(tag)) {
            return new BookItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_achievement is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRITEMACHIEVEMENTPORTRAIT: {
          if("layout/ggr_item_achievement_portrait_0".equals(tag)) {
            return new ItemAchievementPortraitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_achievement_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRITEMLAYOUTRECORD: {
          if("layout/ggr_item_layout_record_0".equals(tag)) {
            return new ItemLayoutRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_layout_record is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRITEMREPORTHEADER: {
          if("layout/ggr_item_report_header_0".equals(tag)) {
            return new ReportHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_report_header is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRITEMWORKSHEADER: {
          if("layout/ggr_item_works_header_0".equals(tag)) {
            return new WorksCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_works_header is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRLAYOUTWORKSBINDPHONE: {
          if("layout/ggr_layout_works_bind_phone_0".equals(tag)) {
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_works_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRLAYOUTWORKSLISTSTATE: {
          if("layout/ggr_layout_works_list_state_0".equals(tag)) {
            return new IconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_works_list_state is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRREPORTFRAGMENTPORTRAIT: {
          if("layout/ggr_report_fragment_portrait_0".equals(tag)) {
            return new ReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_report_fragment_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRWORKSFRAGMENT: {
          if("layout/ggr_works_fragment_0".equals(tag)) {
            return new BookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_works_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRWORKSFRAGMENTPORTRAIT: {
          if("layout/ggr_works_fragment_portrait_0".equals(tag)) {
            return new WorksFragmentPortraitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_works_fragment_portrait is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id was not found in keyByLayoutId; every own key has a case that
    // returns or throws.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and for every layout id; for
   * this module's ids it first requires a tag on views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = keyByLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is checked; the remaining roots are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns null for every localId, so no variable name comes from this mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Maps a root tag back to its resource id. Both "layout-sw480dp/ggr_daily_check_fragment_0" and
   * "layout/ggr_daily_check_fragment_0" give AchievementLayoutIds.ggr_daily_check_fragment, while
   * a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.keyByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Holder whose static block runs on the first read of keyByTag, so the table is built only once
   * getLayoutId is used.
   */
  private static class LayoutTagLookup {
    /**
     * Holds twelve entries against eleven keys, because the daily check layout contributes two
     * tags.
     */
    static final HashMap<String, Integer> keyByTag = new HashMap<>(12);

    static {
      keyByTag.put("layout-sw480dp/ggr_daily_check_fragment_0", AchievementLayoutIds.ggr_daily_check_fragment);
      keyByTag.put("layout/ggr_daily_check_fragment_0", AchievementLayoutIds.ggr_daily_check_fragment);
      keyByTag.put("layout/ggr_item_achievement_0", AchievementLayoutIds.ggr_item_achievement);
      keyByTag.put("layout/ggr_item_achievement_portrait_0", AchievementLayoutIds.ggr_item_achievement_portrait);
      keyByTag.put("layout/ggr_item_layout_record_0", AchievementLayoutIds.ggr_item_layout_record);
      keyByTag.put("layout/ggr_item_report_header_0", AchievementLayoutIds.ggr_item_report_header);
      keyByTag.put("layout/ggr_item_works_header_0", AchievementLayoutIds.ggr_item_works_header);
      keyByTag.put("layout/ggr_layout_works_bind_phone_0", AchievementLayoutIds.ggr_layout_works_bind_phone);
      keyByTag.put("layout/ggr_layout_works_list_state_0", AchievementLayoutIds.ggr_layout_works_list_state);
      keyByTag.put("layout/ggr_report_fragment_portrait_0", AchievementLayoutIds.ggr_report_fragment_portrait);
      keyByTag.put("layout/ggr_works_fragment_0", AchievementLayoutIds.ggr_works_fragment);
      keyByTag.put("layout/ggr_works_fragment_portrait_0", AchievementLayoutIds.ggr_works_fragment_portrait);
    }
  }
}
