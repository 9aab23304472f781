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

  public static final int dialogBg = R.drawable.bg_dialog;

  public static final int dialogBgCompact = R.drawable.bg_dialog;

  public static final int dialogLoginButtonBg = R.drawable.login_button_bg;
}
