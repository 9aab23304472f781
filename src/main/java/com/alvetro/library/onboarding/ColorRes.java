/*
 * Maps the names the onboarding screens use to this module's colour resource ids, one int constant
 * each, with no logic; changing a colour means editing the resource, while renaming a field here
 * touches every screen that reads it.
 */
package com.alvetro.library.onboarding;

/**
 * Colour resource ids of the onboarding screens.
 */
public final class ColorRes {
  public static final int linkColor = R.color.linkColor;

  public static final int highlightColor = R.color.highlightColor;

  /**
   * The field name and the resource name differ: titleText reads R.color.textPrimary, so searching
   * the resources for titleText finds nothing.
   */
  public static final int titleText = R.color.textPrimary;

  public static final int loginArcBg = R.color.loginArcBg;

  /**
   * Nothing is imported, so the unqualified R above resolves to this same package's R class, and
   * these fully qualified ids come from the same table as the ones before.
   */
  public static final int countHighlight = com.alvetro.library.onboarding.R.color.countHighlight;
  public static final int highlight = com.alvetro.library.onboarding.R.color.highlight;
  public static final int levelHighlight = com.alvetro.library.onboarding.R.color.levelHighlight;
  public static final int normalText = com.alvetro.library.onboarding.R.color.normalText;
  public static final int planHighlight = com.alvetro.library.onboarding.R.color.planHighlight;
  public static final int planTagBackground = com.alvetro.library.onboarding.R.color.planTagBackground;
  public static final int protocolHighlight = com.alvetro.library.onboarding.R.color.protocolHighlight;
  public static final int protocolLink = com.alvetro.library.onboarding.R.color.protocolLink;
  public static final int protocolNormal = com.alvetro.library.onboarding.R.color.protocolNormal;
  public static final int protocolText = com.alvetro.library.onboarding.R.color.protocolText;
  public static final int selectedText = com.alvetro.library.onboarding.R.color.selectedText;
  public static final int sendCodeDisabled = com.alvetro.library.onboarding.R.color.sendCodeDisabled;
  public static final int sendCodeEnabled = com.alvetro.library.onboarding.R.color.sendCodeEnabled;
  public static final int tabNormalText = com.alvetro.library.onboarding.R.color.tabNormalText;
  public static final int tabSelectedText = com.alvetro.library.onboarding.R.color.tabSelectedText;
}
