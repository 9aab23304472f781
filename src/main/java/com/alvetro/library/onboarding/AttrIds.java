/*
 * Gathers attribute and animation ids as int constants: four are fixed literal values, and the
 * rest are read from this package's R class.
 */
package com.alvetro.library.onboarding;

public final class AttrIds {
  public static final int attrId7f010025 = 2130772005;

  public static final int attrId7f01002f = 2130772015;

  public static final int attrId7f010030 = 2130772016;

  public static final int attrId7f010031 = 2130772017;

  public static final int bindPhoneEnterAnim = R.anim.slide_in_bottom;

  public static final int otherLoginEnterAnim = R.anim.slide_in_right;

  public static final int otherLoginExitAnim = R.anim.slide_out_left;

  /**
   * The unqualified R used above names this same class, since the file imports no other R.
   */
  public static final int enterAnim = com.alvetro.library.onboarding.R.anim.enter_anim;
  public static final int exitAnim = com.alvetro.library.onboarding.R.anim.exit_anim;
}
