/*
 * Collects the onboarding module's drawable ids under the names its screens use, one int constant
 * each; a field only copies an R.drawable id, so a screen's image changes by editing the resource
 * it points to.
 */
package com.alvetro.library.onboarding;

/**
 * Drawable resource ids of the onboarding screens.
 */
public final class DrawableRes {
  public static final int loginLogo = R.drawable.login_logo;

  public static final int loginButtonBg = R.drawable.login_button_bg;

  public static final int loginPageBg = R.drawable.login_page_bg;

  public static final int bindPageBg = R.drawable.bind_page_bg;

  public static final int checkboxChecked = R.drawable.checkbox_checked;

  public static final int checkboxUnchecked = R.drawable.checkbox_unchecked;

  public static final int closeIcon = R.drawable.close_icon;

  /**
   * dialogBg and dialogBgCompact both read R.drawable.bg_dialog, so the two dialog styles draw the
   * same background.
   */
  public static final int dialogBg = R.drawable.bg_dialog;

  public static final int dialogBgCompact = R.drawable.bg_dialog;

  /**
   * Shares login_button_bg with loginButtonBg, so editing that drawable changes both buttons.
   */
  public static final int dialogLoginButtonBg = R.drawable.login_button_bg;

  public static final int defaultAvatar = com.alvetro.library.onboarding.R.drawable.default_avatar;
  /**
   * The reading pages come in left and right pairs, numbered 1 to 3.
   */
  public static final int readingPage1Left = com.alvetro.library.onboarding.R.drawable.reading_page1_left;
  public static final int readingPage1Right = com.alvetro.library.onboarding.R.drawable.reading_page1_right;
  public static final int readingPage2Left = com.alvetro.library.onboarding.R.drawable.reading_page2_left;
  public static final int readingPage2Right = com.alvetro.library.onboarding.R.drawable.reading_page2_right;
  public static final int readingPage3Left = com.alvetro.library.onboarding.R.drawable.reading_page3_left;
  public static final int readingPage3Right = com.alvetro.library.onboarding.R.drawable.reading_page3_right;
}
