package com.alvetro.library.onboarding;

/**
 * Colour resource ids of the onboarding screens.
 */
public final class ColorRes {
  public static final int linkColor = R.color.linkColor;

  public static final int highlightColor = R.color.highlightColor;

  public static final int titleText = R.color.textPrimary;

  public static final int loginArcBg = R.color.loginArcBg;
}
