package com.alvetro.library.onboarding;

/**
 * These are view resource ids as static final int constants. Classes that read them copy the value
 * at compile time, so a changed value only takes effect once those classes are recompiled.
 */
public final class ViewIds {
  /**
   * Declaration order does not follow numeric order. Each field stands alone, so adding, removing
   * or reordering one leaves the others unchanged.
   */
  public static final int viewId7f080181 = 2131296641;

  public static final int viewId7f080497 = 2131297431;

  public static final int viewId7f0801a4 = 2131296676;

  public static final int viewId7f080498 = 2131297432;

  public static final int viewId7f0801f0 = 2131296752;

  public static final int viewId7f080499 = 2131297433;

  public static final int viewId7f080228 = 2131296808;

  public static final int viewId7f08049b = 2131297435;

  public static final int viewId7f080229 = 2131296809;

  public static final int viewId7f0804a2 = 2131297442;

  public static final int viewId7f080245 = 2131296837;

  public static final int viewId7f0804a4 = 2131297444;

  public static final int viewId7f08024d = 2131296845;

  public static final int viewId7f0804a7 = 2131297447;

  public static final int viewId7f08024e = 2131296846;

  public static final int viewId7f080521 = 2131297569;

  public static final int viewId7f08026d = 2131296877;

  public static final int viewId7f0806f5 = 2131298037;

  public static final int viewId7f080270 = 2131296880;

  public static final int viewId7f0806fb = 2131298043;

  public static final int viewId7f080275 = 2131296885;

  public static final int viewId7f0806fc = 2131298044;

  public static final int viewId7f080277 = 2131296887;

  public static final int viewId7f0806ff = 2131298047;

  public static final int viewId7f080278 = 2131296888;

  public static final int viewId7f080702 = 2131298050;

  public static final int viewId7f080279 = 2131296889;

  public static final int viewId7f08074e = 2131298126;

  public static final int viewId7f08027a = 2131296890;

  public static final int viewId7f08077b = 2131298171;

  public static final int viewId7f08027b = 2131296891;

  public static final int viewId7f080781 = 2131298177;

  public static final int viewId7f0802d0 = 2131296976;

  public static final int viewId7f080788 = 2131298184;

  public static final int viewId7f0802fb = 2131297019;

  public static final int viewId7f08078a = 2131298186;

  public static final int viewId7f0802fc = 2131297020;

  public static final int viewId7f08078d = 2131298189;

  public static final int viewId7f0802fd = 2131297021;

  public static final int viewId7f0807a7 = 2131298215;

  public static final int viewId7f0802fe = 2131297022;

  public static final int viewId7f0807a8 = 2131298216;

  public static final int viewId7f080300 = 2131297024;

  public static final int viewId7f0807da = 2131298266;

  public static final int viewId7f080303 = 2131297027;

  public static final int viewId7f080801 = 2131298305;

  public static final int viewId7f080322 = 2131297058;

  public static final int viewId7f080802 = 2131298306;

  public static final int viewId7f080323 = 2131297059;

  public static final int viewId7f080803 = 2131298307;

  public static final int viewId7f08032e = 2131297070;

  public static final int viewId7f080804 = 2131298308;

  /**
   * Fields from a lower range are interleaved with the rest. Go by field name, not by position,
   * when looking for an id.
   */
  public static final int viewId7f08004e = 2131296334;

  public static final int viewId7f08034c = 2131297100;

  public static final int viewId7f08081c = 2131298332;

  public static final int viewId7f08006d = 2131296365;

  public static final int viewId7f08035a = 2131297114;

  public static final int viewId7f08081f = 2131298335;

  public static final int viewId7f080078 = 2131296376;

  public static final int viewId7f080361 = 2131297121;

  public static final int viewId7f080828 = 2131298344;

  public static final int viewId7f080091 = 2131296401;

  public static final int viewId7f080362 = 2131297122;

  public static final int viewId7f08083e = 2131298366;

  public static final int viewId7f08009f = 2131296415;

  public static final int viewId7f080363 = 2131297123;

  public static final int viewId7f080866 = 2131298406;

  public static final int viewId7f0800bd = 2131296445;

  public static final int viewId7f080368 = 2131297128;

  public static final int viewId7f080874 = 2131298420;

  public static final int viewId7f0800be = 2131296446;

  public static final int viewId7f080369 = 2131297129;

  public static final int viewId7f08087c = 2131298428;

  public static final int viewId7f0800c8 = 2131296456;

  public static final int viewId7f080371 = 2131297137;

  public static final int viewId7f08088d = 2131298445;

  public static final int viewId7f0800d3 = 2131296467;

  public static final int viewId7f080374 = 2131297140;

  public static final int viewId7f0808a0 = 2131298464;

  public static final int viewId7f0800e4 = 2131296484;

  public static final int viewId7f0803a2 = 2131297186;

  public static final int viewId7f0808a5 = 2131298469;

  public static final int viewId7f0800f0 = 2131296496;

  public static final int viewId7f0803a3 = 2131297187;

  public static final int viewId7f0808b0 = 2131298480;

  public static final int viewId7f080104 = 2131296516;

  public static final int viewId7f0803cd = 2131297229;

  public static final int viewId7f0808b5 = 2131298485;

  public static final int viewId7f080105 = 2131296517;

  public static final int viewId7f0803ce = 2131297230;

  public static final int viewId7f080106 = 2131296518;

  public static final int viewId7f0803de = 2131297246;

  public static final int viewId7f080109 = 2131296521;

  public static final int viewId7f0803df = 2131297247;

  public static final int viewId7f08010a = 2131296522;

  public static final int viewId7f0803e0 = 2131297248;

  public static final int viewId7f080117 = 2131296535;

  public static final int viewId7f0803f6 = 2131297270;

  public static final int viewId7f08012c = 2131296556;

  public static final int viewId7f080413 = 2131297299;

  public static final int viewId7f080131 = 2131296561;

  public static final int viewId7f080414 = 2131297300;

  public static final int viewId7f080132 = 2131296562;

  public static final int viewId7f080430 = 2131297328;

  public static final int viewId7f080135 = 2131296565;

  public static final int viewId7f080455 = 2131297365;

  public static final int viewId7f08014c = 2131296588;

  public static final int viewId7f080456 = 2131297366;

  public static final int viewId7f08014e = 2131296590;

  public static final int viewId7f080457 = 2131297367;

  public static final int viewId7f080159 = 2131296601;

  public static final int viewId7f080474 = 2131297396;

  public static final int viewId7f08016f = 2131296623;

  public static final int viewId7f08048a = 2131297418;

  public static final int viewId7f080180 = 2131296640;

  /**
   * Every value here is a literal. Nothing is computed from other fields, so each constant must be
   * updated on its own.
   */
  public static final int viewId7f080496 = 2131297430;

  // The views of the privacy dialog.
  public static final int agreementText = R.id.agreementText;
  public static final int thirdPartyText = R.id.thirdPartyText;
  public static final int rightsText = R.id.rightsText;
  public static final int agreeHintText = R.id.agreeHintText;
  public static final int agreeButton = R.id.agreeButton;
  public static final int disagreeButton = R.id.disagreeButton;
  public static final int agreementLayout = R.id.agreementLayout;
  public static final int doubleCheckLayout = R.id.doubleCheckLayout;
  public static final int cancelButton = R.id.cancelButton;
  public static final int reviewButton = R.id.reviewButton;
  public static final int animationView = R.id.animation_view;

  // The views of the splash ad.
  public static final int tvSkip = R.id.tv_skip;
  public static final int ivSplash = R.id.iv_splash;
}
