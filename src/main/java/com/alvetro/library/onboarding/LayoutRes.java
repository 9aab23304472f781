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

  public static final int activitySplash = R.layout.activity_splash;
}
