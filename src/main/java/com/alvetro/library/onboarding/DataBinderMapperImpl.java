/*
 * Maps seventeen onboarding layout ids from LayoutRes to their binding classes and maps tag
 * strings back to those layout ids. getDataBinder turns the layout id into a case number through
 * idToIndex, checks that the root view carries the tag the layout is expected to have, and only
 * then builds the binding. getLayoutId reads the reverse table in LayoutIdMap. A new layout needs
 * three matching edits: a put in idToIndex, a case with its tag, and a put in LayoutIdMap using
 * the same tag string. collectDependencies lists four mappers, among them the one from
 * module_game, for the framework to consult as well.
 */
package com.alvetro.library.onboarding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onboarding.binding.AgreementBinding;
import app.onboarding.binding.AgreementBinding2;
import app.onboarding.binding.ListItemBindingImpl;
import app.onboarding.binding.OnboardingCardWithActionsBinding;
import app.onboarding.binding.OnboardingFragmentBindingImpl;
import app.onboarding.binding.OnboardingLoadingBindingImpl;
import app.onboarding.binding.OnboardingLoginBindingImpl;
import app.onboarding.binding.OnboardingRegisterBindingImpl;
import app.onboarding.binding.PageLayoutWithFormBinding;
import app.onboarding.binding.ProgressLayoutBindingImpl;
import app.onboarding.binding.ToggleBindingImpl;
import app.onboarding.binding.OnboardingMainBindingImpl;
import app.onboarding.binding.OnboardingLottieBindingImpl;
import app.onboarding.binding.OnboardingProgressBindingImpl;
import app.onboarding.binding.TopBannerBinding;
import app.onboarding.binding.CardBinding;
import app.onboarding.binding.PermissionDialogBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers run from 1 to 17; 0 is left unused because SparseIntArray.get returns 0 for a key
   * it does not hold.
   */
  private static final SparseIntArray idToIndex = new SparseIntArray(17);

  static {
    // Each layout id must appear once: a repeated key would replace the earlier case number, so
    // one layout would lose its binding.
    idToIndex.put(LayoutRes.ggrBabyLetterFragment, 1);
    idToIndex.put(LayoutRes.ggrBabyLvRecommendB, 2);
    idToIndex.put(LayoutRes.ggrBabyLvRecommendFragment, 3);
    idToIndex.put(LayoutRes.ggrBabyReadingLevelFragment, 4);
    idToIndex.put(LayoutRes.ggrBabySelectFragment, 5);
    idToIndex.put(LayoutRes.ggrBabybirthdayFragment, 6);
    idToIndex.put(LayoutRes.ggrHasAccountFragment, 7);
    idToIndex.put(LayoutRes.ggrLayoutBindPhoneBottomDialog, 8);
    idToIndex.put(LayoutRes.ggrLayoutBindPhoneLandscapeDialog, 9);
    idToIndex.put(LayoutRes.ggrLayoutBrandLogin, 10);
    idToIndex.put(LayoutRes.ggrLayoutVipDuplicate, 11);
    idToIndex.put(LayoutRes.ggrLoginPwdFragment, 12);
    idToIndex.put(LayoutRes.ggrMobileLoginFragment, 13);
    idToIndex.put(LayoutRes.ggrMobileLoginFragmentBuy, 14);
    idToIndex.put(LayoutRes.ggrRecommendReadItem, 15);
    idToIndex.put(LayoutRes.ggrRestrictionDeviceLoginFragment, 16);
    idToIndex.put(LayoutRes.ggrWelcomeFragment, 17);
  }

  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // Lists the module_game mapper in addition to the three shared ones; the capacity of 4 matches
    // the four adds, and every call makes new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alvetro.library.common.DataBinderMapperImpl());
    result.add(new com.alvetro.library.coremodel.DataBinderMapperImpl());
    result.add(new com.alvetro.library.module_game.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: LayoutRes.ggrWelcomeFragment gives 17 here, the tag must then be
    // "layout/ggr_welcome_fragment_0", and the result is an OnboardingLoadingBindingImpl. An
    // unknown id gives 0 and returns null without reading the view.
    int localizedLayoutId = idToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each case calls equals on its string literal, so a tag that is not an equal String fails
      // the match and ends in that case's IllegalArgumentException, which names the received tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in idToIndex has a case here, and each case either returns or throws,
      // so the switch needs no default.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/ggr_baby_letter_fragment_0".equals(tag)) {
            return new ProgressLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_baby_letter_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/ggr_baby_lv_recommend_b_0".equals(tag)) {
            return new OnboardingMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_baby_lv_recommend_b is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/ggr_baby_lv_recommend_fragment_0".equals(tag)) {
            return new OnboardingLottieBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_baby_lv_recommend_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/ggr_baby_reading_level_fragment_0".equals(tag)) {
            return new OnboardingProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_baby_reading_level_fragment is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/ggr_baby_select_fragment_0".equals(tag)) {
            return new TopBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_baby_select_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/ggr_babybirthday_fragment_0".equals(tag)) {
            return new CardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_babybirthday_fragment is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/ggr_has_account_fragment_0".equals(tag)) {
            return new PermissionDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_has_account_fragment is invalid. Received: " + tag);
        }
        // The bottom and landscape dialogs are two separate layout ids, each with one tag and its
        // own binding class, not one layout id with two tags.
        case  8: {
          if ("layout/ggr_layout_bind_phone_bottom_dialog_0".equals(tag)) {
            return new AgreementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_bind_phone_bottom_dialog is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/ggr_layout_bind_phone_landscape_dialog_0".equals(tag)) {
            return new AgreementBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_bind_phone_landscape_dialog is invalid. Received: " + tag);
        }
        // This case's tag string does not follow the LayoutRes field name, so look it up by the
        // literal; the same literal is the key in LayoutIdMap.
        case  10: {
          if ("layout/ggr_layout_alvetro_login_0".equals(tag)) {
            return new OnboardingCardWithActionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_alvetro_login is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/ggr_layout_vip_duplicate_0".equals(tag)) {
            return new ToggleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_vip_duplicate is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/ggr_login_pwd_fragment_0".equals(tag)) {
            return new PageLayoutWithFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_login_pwd_fragment is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/ggr_mobile_login_fragment_0".equals(tag)) {
            return new OnboardingLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_mobile_login_fragment is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/ggr_mobile_login_fragment_buy_0".equals(tag)) {
            return new OnboardingFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_mobile_login_fragment_buy is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/ggr_recommend_read_item_0".equals(tag)) {
            return new ListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_recommend_read_item is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/ggr_restriction_device_login_fragment_0".equals(tag)) {
            return new OnboardingRegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_restriction_device_login_fragment is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/ggr_welcome_fragment_0".equals(tag)) {
            return new OnboardingLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ggr_welcome_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that idToIndex does not hold.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
        int layoutId) {
    // Builds nothing from several views: for a known layout it only requires the first view to
    // have a tag, then returns null; a null or empty array skips the check.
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
    // Reverse of getDataBinder: "layout/ggr_welcome_fragment_0" gives
    // LayoutRes.ggrWelcomeFragment, which idToIndex maps to 17. A null tag, or one not in the
    // table, gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * As its own nested class, the map is filled on the first call to getLayoutId, not when the
   * outer class loads.
   */
  private static class LayoutIdMap {

    /**
     * An initial capacity of 17 makes HashMap use a 32-slot table with a threshold of 24 at the
     * default load factor of 0.75, so all 17 puts fit without a resize.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(17);

    static {
      tagToLayoutId.put("layout/ggr_baby_letter_fragment_0", LayoutRes.ggrBabyLetterFragment);
      tagToLayoutId.put("layout/ggr_baby_lv_recommend_b_0", LayoutRes.ggrBabyLvRecommendB);
      tagToLayoutId.put("layout/ggr_baby_lv_recommend_fragment_0", LayoutRes.ggrBabyLvRecommendFragment);
      tagToLayoutId.put("layout/ggr_baby_reading_level_fragment_0", LayoutRes.ggrBabyReadingLevelFragment);
      tagToLayoutId.put("layout/ggr_baby_select_fragment_0", LayoutRes.ggrBabySelectFragment);
      tagToLayoutId.put("layout/ggr_babybirthday_fragment_0", LayoutRes.ggrBabybirthdayFragment);
      tagToLayoutId.put("layout/ggr_has_account_fragment_0", LayoutRes.ggrHasAccountFragment);
      tagToLayoutId.put("layout/ggr_layout_bind_phone_bottom_dialog_0", LayoutRes.ggrLayoutBindPhoneBottomDialog);
      tagToLayoutId.put("layout/ggr_layout_bind_phone_landscape_dialog_0", LayoutRes.ggrLayoutBindPhoneLandscapeDialog);
      // This key must stay identical to the tag tested in case 10 of getDataBinder, or the two
      // methods disagree for that layout.
      tagToLayoutId.put("layout/ggr_layout_alvetro_login_0", LayoutRes.ggrLayoutBrandLogin);
      tagToLayoutId.put("layout/ggr_layout_vip_duplicate_0", LayoutRes.ggrLayoutVipDuplicate);
      tagToLayoutId.put("layout/ggr_login_pwd_fragment_0", LayoutRes.ggrLoginPwdFragment);
      tagToLayoutId.put("layout/ggr_mobile_login_fragment_0", LayoutRes.ggrMobileLoginFragment);
      tagToLayoutId.put("layout/ggr_mobile_login_fragment_buy_0", LayoutRes.ggrMobileLoginFragmentBuy);
      tagToLayoutId.put("layout/ggr_recommend_read_item_0", LayoutRes.ggrRecommendReadItem);
      tagToLayoutId.put("layout/ggr_restriction_device_login_fragment_0", LayoutRes.ggrRestrictionDeviceLoginFragment);
      tagToLayoutId.put("layout/ggr_welcome_fragment_0", LayoutRes.ggrWelcomeFragment);
    }
  }
}
