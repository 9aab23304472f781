package com.alvetro.library.onboarding;

/**
 * Layout resource ids of the onboarding screens.
 */
public final class LayoutRes {
  public static final int privacyDialogFragment = R.layout.privacy_dialog_fragment;

  public static final int splashActivity = R.layout.splash_activity;

  public static final int welcome = R.layout.ggr_welcome_fragment;

  public static final int onboardingLoading = R.layout.ggr_welcome_fragment;

  public static final int layoutLoginContent = R.layout.ggr_layout_login_content;

  public static final int layoutLoginBottom = R.layout.ggr_layout_login_bottom;

  public static final int agreementAltBase = com.alvetro.library.onboarding.R.layout.ggr_layout_bind_phone_landscape_dialog;
  public static final int agreementBase = com.alvetro.library.onboarding.R.layout.ggr_layout_bind_phone_bottom_dialog;
  public static final int babyConfirmFragment = com.alvetro.library.onboarding.R.layout.ggr_baby_select_fragment;
  public static final int bindPhone = com.alvetro.library.onboarding.R.layout.ggr_layout_bind_phone_bottom_dialog;
  public static final int bindPhoneLandscape = com.alvetro.library.onboarding.R.layout.ggr_layout_bind_phone_landscape_dialog;
  public static final int fragmentLogin = com.alvetro.library.onboarding.R.layout.ggr_layout_alvetro_login;
  public static final int fragmentLvRecommend = com.alvetro.library.onboarding.R.layout.ggr_baby_lv_recommend_fragment;
  public static final int fragmentMobileCodeLogin = com.alvetro.library.onboarding.R.layout.ggr_has_account_fragment;
  public static final int fragmentMobileLoginBuy = com.alvetro.library.onboarding.R.layout.ggr_mobile_login_fragment_buy;
  public static final int fragmentReadingLevel = com.alvetro.library.onboarding.R.layout.ggr_baby_lv_recommend_b;
  public static final int fragmentScreenSlidePage = com.alvetro.library.onboarding.R.layout.ggr_fragment_screen_slide_page;
  public static final int ggrBabyLetterFragment = com.alvetro.library.onboarding.R.layout.ggr_baby_letter_fragment;
  public static final int ggrBabyLvRecommendB = com.alvetro.library.onboarding.R.layout.ggr_baby_lv_recommend_b;
  public static final int ggrBabyLvRecommendFragment = com.alvetro.library.onboarding.R.layout.ggr_baby_lv_recommend_fragment;
  public static final int ggrBabyReadingLevelFragment = com.alvetro.library.onboarding.R.layout.ggr_baby_reading_level_fragment;
  public static final int ggrBabySelectFragment = com.alvetro.library.onboarding.R.layout.ggr_baby_select_fragment;
  public static final int ggrBabybirthdayFragment = com.alvetro.library.onboarding.R.layout.ggr_babybirthday_fragment;
  public static final int ggrHasAccountFragment = com.alvetro.library.onboarding.R.layout.ggr_has_account_fragment;
  public static final int ggrLayoutBindPhoneBottomDialog = com.alvetro.library.onboarding.R.layout.ggr_layout_bind_phone_bottom_dialog;
  public static final int ggrLayoutBindPhoneLandscapeDialog = com.alvetro.library.onboarding.R.layout.ggr_layout_bind_phone_landscape_dialog;
  public static final int ggrLayoutBrandLogin = com.alvetro.library.onboarding.R.layout.ggr_layout_alvetro_login;
  public static final int ggrLayoutVipDuplicate = com.alvetro.library.onboarding.R.layout.ggr_layout_vip_duplicate;
  public static final int ggrLoginPwdFragment = com.alvetro.library.onboarding.R.layout.ggr_login_pwd_fragment;
  public static final int ggrMobileLoginFragment = com.alvetro.library.onboarding.R.layout.ggr_mobile_login_fragment;
  public static final int ggrMobileLoginFragmentBuy = com.alvetro.library.onboarding.R.layout.ggr_mobile_login_fragment_buy;
  public static final int ggrRecommendReadItem = com.alvetro.library.onboarding.R.layout.ggr_recommend_read_item;
  public static final int ggrRestrictionDeviceLoginFragment = com.alvetro.library.onboarding.R.layout.ggr_restriction_device_login_fragment;
  public static final int ggrWelcomeFragment = com.alvetro.library.onboarding.R.layout.ggr_welcome_fragment;
  public static final int listItem = com.alvetro.library.onboarding.R.layout.ggr_recommend_read_item;
  public static final int modeTabFragment = com.alvetro.library.onboarding.R.layout.ggr_baby_reading_level_fragment;
  public static final int onboardingFragment = com.alvetro.library.onboarding.R.layout.ggr_mobile_login_fragment_buy;
  public static final int onboardingRegister = com.alvetro.library.onboarding.R.layout.ggr_restriction_device_login_fragment;
  public static final int pageLayout = com.alvetro.library.onboarding.R.layout.ggr_login_pwd_fragment;
  public static final int passwordLoginFragment = com.alvetro.library.onboarding.R.layout.ggr_login_pwd_fragment;
  public static final int permissionDialogBase = com.alvetro.library.onboarding.R.layout.ggr_has_account_fragment;
  public static final int progressSelect = com.alvetro.library.onboarding.R.layout.ggr_baby_letter_fragment;
  public static final int restrictionDeviceMobileLogin = com.alvetro.library.onboarding.R.layout.ggr_restriction_device_login_fragment;
  public static final int consult = com.alvetro.library.onboarding.R.layout.ggr_layout_vip_duplicate;

  public static final int otherWaysLoginActivity = R.layout.other_ways_login_activity;
}
