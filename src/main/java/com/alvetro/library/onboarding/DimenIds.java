/*
 * Gathers dimension ids as int constants: four are fixed literal values, and five are read from
 * R.dimen in this package.
 */
package com.alvetro.library.onboarding;

public final class DimenIds {
  /**
   * Literal initializers make these compile-time constants that javac copies into every class
   * reading them, so changing one needs those classes rebuilt.
   */
  public static final int dimenId7f0700da = 2131165402;

  public static final int dimenId7f07018c = 2131165580;

  public static final int dimenId7f0701d5 = 2131165653;

  public static final int dimenId7f0701df = 2131165663;

  public static final int keyboardOffset = com.alvetro.library.onboarding.R.dimen.keyboardOffset;
  public static final int planTagPadding = com.alvetro.library.onboarding.R.dimen.planTagPadding;
  public static final int planTagRadius = com.alvetro.library.onboarding.R.dimen.planTagRadius;
  public static final int protocolOffset = com.alvetro.library.onboarding.R.dimen.protocolOffset;
  public static final int protocolTextSize = com.alvetro.library.onboarding.R.dimen.protocolTextSize;
}
