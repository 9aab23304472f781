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

  public static final int accountInput = com.alvetro.library.onboarding.R.id.accountInput;
  public static final int actionRow = com.alvetro.library.onboarding.R.id.actionRow;
  public static final int actionText = com.alvetro.library.onboarding.R.id.actionText;
  public static final int agreeText = com.alvetro.library.onboarding.R.id.agreeText;
  public static final int agreementButton = com.alvetro.library.onboarding.R.id.agreementButton;
  public static final int agreementCodeInput = com.alvetro.library.onboarding.R.id.agreementCodeInput;
  public static final int agreementContent = com.alvetro.library.onboarding.R.id.agreementContent;
  public static final int agreementDivider = com.alvetro.library.onboarding.R.id.agreementDivider;
  public static final int agreementHint = com.alvetro.library.onboarding.R.id.agreementHint;
  public static final int agreementIcon = com.alvetro.library.onboarding.R.id.agreementIcon;
  public static final int agreementImage = com.alvetro.library.onboarding.R.id.agreementImage;
  public static final int agreementInput = com.alvetro.library.onboarding.R.id.agreementInput;
  public static final int agreementTip = com.alvetro.library.onboarding.R.id.agreementTip;
  public static final int agreementTitle = com.alvetro.library.onboarding.R.id.agreementTitle;
  public static final int altConfirmButton = com.alvetro.library.onboarding.R.id.altConfirmButton;
  public static final int altGuideline = com.alvetro.library.onboarding.R.id.altGuideline;
  public static final int altHintText = com.alvetro.library.onboarding.R.id.altHintText;
  public static final int altIconSecond = com.alvetro.library.onboarding.R.id.altIconSecond;
  public static final int altPhoneInput = com.alvetro.library.onboarding.R.id.altPhoneInput;
  public static final int altSkipButton = com.alvetro.library.onboarding.R.id.altSkipButton;
  public static final int arcBackground = com.alvetro.library.onboarding.R.id.arcBackground;
  public static final int arcView = com.alvetro.library.onboarding.R.id.arcView;
  public static final int arrowImage = com.alvetro.library.onboarding.R.id.arrowImage;
  public static final int babyHintText = com.alvetro.library.onboarding.R.id.babyHintText;
  public static final int babyPager = com.alvetro.library.onboarding.R.id.babyPager;
  public static final int babySummaryText = com.alvetro.library.onboarding.R.id.babySummaryText;
  public static final int back = com.alvetro.library.onboarding.R.id.back;
  public static final int backButton = com.alvetro.library.onboarding.R.id.backIcon;
  public static final int backIcon = com.alvetro.library.onboarding.R.id.backIcon;
  public static final int backImage = com.alvetro.library.onboarding.R.id.backImage;
  public static final int background = com.alvetro.library.onboarding.R.id.background;
  public static final int banner = com.alvetro.library.onboarding.R.id.banner;
  public static final int bannerImage = com.alvetro.library.onboarding.R.id.bannerImage;
  public static final int bottomBar = com.alvetro.library.onboarding.R.id.bottomBar;
  public static final int bottomDivider = com.alvetro.library.onboarding.R.id.bottomDivider;
  public static final int bottomImage = com.alvetro.library.onboarding.R.id.bottomImage;
  public static final int bottomLayout = com.alvetro.library.onboarding.R.id.bottomLayout;
  public static final int bottomLine = com.alvetro.library.onboarding.R.id.bottomLine;
  public static final int bottomSpace = com.alvetro.library.onboarding.R.id.bottomSpace;
  public static final int bottomText = com.alvetro.library.onboarding.R.id.bottomText;
  public static final int buttonRow = com.alvetro.library.onboarding.R.id.buttonRow;
  public static final int cancelText = com.alvetro.library.onboarding.R.id.cancelText;
  public static final int cardCloseButton = com.alvetro.library.onboarding.R.id.cardCloseButton;
  public static final int cardLayout = com.alvetro.library.onboarding.R.id.cardLayout;
  public static final int clearButton = com.alvetro.library.onboarding.R.id.clearButton;
  public static final int clearCodeImage = com.alvetro.library.onboarding.R.id.clearCodeImage;
  public static final int clearPhone = com.alvetro.library.onboarding.R.id.clearPhone;
  public static final int clearPhoneImage = com.alvetro.library.onboarding.R.id.clearPhoneImage;
  public static final int clipArcView = com.alvetro.library.onboarding.R.id.clipArcView;
  public static final int close = com.alvetro.library.onboarding.R.id.close;
  public static final int closeButton = com.alvetro.library.onboarding.R.id.closeButton;
  public static final int closeImage = com.alvetro.library.onboarding.R.id.closeImage;
  public static final int codeEdit = com.alvetro.library.onboarding.R.id.codeEdit;
  public static final int codeInput = com.alvetro.library.onboarding.R.id.codeInput;
  public static final int codeLayout = com.alvetro.library.onboarding.R.id.codeLayout;
  public static final int confirmButton = com.alvetro.library.onboarding.R.id.confirmButton;
  public static final int container = com.alvetro.library.onboarding.R.id.container;
  public static final int contentFrame = com.alvetro.library.onboarding.R.id.contentFrame;
  public static final int contentLayout = com.alvetro.library.onboarding.R.id.contentLayout;
  public static final int countDown = com.alvetro.library.onboarding.R.id.countDownView;
  public static final int countDownView = com.alvetro.library.onboarding.R.id.countDownView;
  public static final int coverImage = com.alvetro.library.onboarding.R.id.coverImage;
  public static final int cropImageView = com.alvetro.library.onboarding.R.id.cropImageView;
  public static final int descriptionText = com.alvetro.library.onboarding.R.id.descriptionText;
  public static final int divider = com.alvetro.library.onboarding.R.id.divider;
  public static final int dividerView = com.alvetro.library.onboarding.R.id.dividerView;
  public static final int emailInput = com.alvetro.library.onboarding.R.id.emailInput;
  public static final int fifthText = com.alvetro.library.onboarding.R.id.fifthText;
  public static final int firstContainer = com.alvetro.library.onboarding.R.id.firstContainer;
  public static final int firstOption = com.alvetro.library.onboarding.R.id.firstOption;
  public static final int firstTab = com.alvetro.library.onboarding.R.id.firstTab;
  public static final int firstText = com.alvetro.library.onboarding.R.id.firstText;
  public static final int forgetText = com.alvetro.library.onboarding.R.id.forgetText;
  public static final int formLayout = com.alvetro.library.onboarding.R.id.formLayout;
  public static final int fourthText = com.alvetro.library.onboarding.R.id.fourthText;
  public static final int fragmentContainer = com.alvetro.library.onboarding.R.id.fragmentContainer;
  public static final int guideline = com.alvetro.library.onboarding.R.id.guideline;
  public static final int headerSubtitle = com.alvetro.library.onboarding.R.id.headerSubtitle;
  public static final int headerText = com.alvetro.library.onboarding.R.id.headerText;
  public static final int headerTitle = com.alvetro.library.onboarding.R.id.headerTitle;
  public static final int helpButton = com.alvetro.library.onboarding.R.id.helpButton;
  public static final int hintText = com.alvetro.library.onboarding.R.id.hintText;
  public static final int hintView = com.alvetro.library.onboarding.R.id.hintView;
  public static final int icon = com.alvetro.library.onboarding.R.id.icon;
  public static final int iconEnd = com.alvetro.library.onboarding.R.id.iconEnd;
  public static final int iconFirst = com.alvetro.library.onboarding.R.id.iconFirst;
  public static final int iconFourth = com.alvetro.library.onboarding.R.id.iconFourth;
  public static final int iconSecond = com.alvetro.library.onboarding.R.id.iconSecond;
  public static final int iconStart = com.alvetro.library.onboarding.R.id.iconStart;
  public static final int iconThird = com.alvetro.library.onboarding.R.id.iconThird;
  public static final int iconView = com.alvetro.library.onboarding.R.id.iconView;
  public static final int indicatorImage = com.alvetro.library.onboarding.R.id.indicatorImage;
  public static final int indicatorText = com.alvetro.library.onboarding.R.id.indicatorText;
  public static final int itemFirstBirthday = com.alvetro.library.onboarding.R.id.itemFirstBirthday;
  public static final int itemFirstNickname = com.alvetro.library.onboarding.R.id.itemFirstNickname;
  public static final int itemSecondBirthday = com.alvetro.library.onboarding.R.id.itemSecondBirthday;
  public static final int itemSecondNickname = com.alvetro.library.onboarding.R.id.itemSecondNickname;
  public static final int itemSingleBirthday = com.alvetro.library.onboarding.R.id.itemSingleBirthday;
  public static final int itemSingleNickname = com.alvetro.library.onboarding.R.id.itemSingleNickname;
  public static final int ivFirst = com.alvetro.library.onboarding.R.id.ivFirst;
  public static final int ivSecond = com.alvetro.library.onboarding.R.id.ivSecond;
  public static final int ivSingle = com.alvetro.library.onboarding.R.id.ivSingle;
  public static final int labelText = com.alvetro.library.onboarding.R.id.labelText;
  public static final int leftIcon = com.alvetro.library.onboarding.R.id.leftIcon;
  public static final int leftImage = com.alvetro.library.onboarding.R.id.leftImage;
  public static final int loadingText = com.alvetro.library.onboarding.R.id.loadingText;
  public static final int loginBackButton = com.alvetro.library.onboarding.R.id.loginBackButton;
  public static final int loginIcon = com.alvetro.library.onboarding.R.id.coverImage;
  public static final int loginText = com.alvetro.library.onboarding.R.id.loginText;
  public static final int loginTitle = com.alvetro.library.onboarding.R.id.titleText;
  public static final int logoImage = com.alvetro.library.onboarding.R.id.logoImage;
  public static final int maskView = com.alvetro.library.onboarding.R.id.maskView;
  public static final int nameText = com.alvetro.library.onboarding.R.id.nameText;
  public static final int nextText = com.alvetro.library.onboarding.R.id.nextText;
  public static final int notifyProtocolText = com.alvetro.library.onboarding.R.id.notifyProtocolText;
  public static final int oneTap = com.alvetro.library.onboarding.R.id.oneTap;
  public static final int otherLoginLayout = com.alvetro.library.onboarding.R.id.actionRow;
  public static final int pageTitleText = com.alvetro.library.onboarding.R.id.pageTitleText;
  public static final int pagerContainer = com.alvetro.library.onboarding.R.id.pagerContainer;
  public static final int passwordHint = com.alvetro.library.onboarding.R.id.passwordHint;
  public static final int passwordIcon = com.alvetro.library.onboarding.R.id.passwordIcon;
  public static final int passwordInput = com.alvetro.library.onboarding.R.id.passwordInput;
  public static final int phoneEdit = com.alvetro.library.onboarding.R.id.phoneEdit;
  public static final int phoneHint = com.alvetro.library.onboarding.R.id.phoneHint;
  public static final int phoneInput = com.alvetro.library.onboarding.R.id.phoneInput;
  public static final int phoneLayout = com.alvetro.library.onboarding.R.id.phoneLayout;
  public static final int phoneTip = com.alvetro.library.onboarding.R.id.hintText;
  public static final int planText = com.alvetro.library.onboarding.R.id.planText;
  public static final int primaryButton = com.alvetro.library.onboarding.R.id.primaryButton;
  public static final int progressBar = com.alvetro.library.onboarding.R.id.progressBar;
  public static final int progressContainer = com.alvetro.library.onboarding.R.id.progressContainer;
  public static final int progressHintText = com.alvetro.library.onboarding.R.id.progressHintText;
  public static final int protocol = com.alvetro.library.onboarding.R.id.protocol;
  public static final int protocolText = com.alvetro.library.onboarding.R.id.protocolText;
  public static final int pwdLoginButton = com.alvetro.library.onboarding.R.id.secondaryButton;
  public static final int rightIcon = com.alvetro.library.onboarding.R.id.rightIcon;
  public static final int rightImage = com.alvetro.library.onboarding.R.id.rightImage;
  public static final int rootLayout = com.alvetro.library.onboarding.R.id.rootLayout;
  public static final int scrollLayout = com.alvetro.library.onboarding.R.id.scrollLayout;
  public static final int secondContainer = com.alvetro.library.onboarding.R.id.secondContainer;
  public static final int secondOption = com.alvetro.library.onboarding.R.id.secondOption;
  public static final int secondTab = com.alvetro.library.onboarding.R.id.secondTab;
  public static final int secondText = com.alvetro.library.onboarding.R.id.secondText;
  public static final int secondaryButton = com.alvetro.library.onboarding.R.id.secondaryButton;
  public static final int selectedFirst = com.alvetro.library.onboarding.R.id.selectedFirst;
  public static final int selectedSecond = com.alvetro.library.onboarding.R.id.selectedSecond;
  public static final int selectedSingle = com.alvetro.library.onboarding.R.id.selectedSingle;
  public static final int sendCode = com.alvetro.library.onboarding.R.id.sendCode;
  public static final int sendCodeText = com.alvetro.library.onboarding.R.id.sendCodeText;
  public static final int sideIconEnd = com.alvetro.library.onboarding.R.id.sideIconEnd;
  public static final int sideIconStart = com.alvetro.library.onboarding.R.id.sideIconStart;
  public static final int singleContainer = com.alvetro.library.onboarding.R.id.singleContainer;
  public static final int skipButton = com.alvetro.library.onboarding.R.id.skipButton;
  public static final int skipText = com.alvetro.library.onboarding.R.id.skipText;
  public static final int statusText = com.alvetro.library.onboarding.R.id.statusText;
  public static final int statusView = com.alvetro.library.onboarding.R.id.statusView;
  public static final int submit = com.alvetro.library.onboarding.R.id.submit;
  public static final int submitButton = com.alvetro.library.onboarding.R.id.submitButton;
  public static final int submitText = com.alvetro.library.onboarding.R.id.submitText;
  public static final int subtitleText = com.alvetro.library.onboarding.R.id.subtitleText;
  public static final int switchText = com.alvetro.library.onboarding.R.id.switchText;
  public static final int thirdOption = com.alvetro.library.onboarding.R.id.thirdOption;
  public static final int thirdTab = com.alvetro.library.onboarding.R.id.thirdTab;
  public static final int thirdText = com.alvetro.library.onboarding.R.id.thirdText;
  public static final int tip = com.alvetro.library.onboarding.R.id.tip;
  public static final int tipLayout = com.alvetro.library.onboarding.R.id.tipLayout;
  public static final int tipText = com.alvetro.library.onboarding.R.id.tipText;
  public static final int tipView = com.alvetro.library.onboarding.R.id.tipView;
  public static final int title = com.alvetro.library.onboarding.R.id.title;
  public static final int titleText = com.alvetro.library.onboarding.R.id.titleText;
  public static final int titleView = com.alvetro.library.onboarding.R.id.titleView;
  public static final int toggleAction = com.alvetro.library.onboarding.R.id.toggleAction;
  public static final int toggleIcon = com.alvetro.library.onboarding.R.id.toggleIcon;
  public static final int toggleTitle = com.alvetro.library.onboarding.R.id.toggleTitle;
  public static final int topBar = com.alvetro.library.onboarding.R.id.topBar;
  public static final int verifyButton = com.alvetro.library.onboarding.R.id.statusText;
  public static final int viewPager = com.alvetro.library.onboarding.R.id.viewPager;
  public static final int wechatIcon = com.alvetro.library.onboarding.R.id.wechatIcon;
  public static final int wechatLayout = com.alvetro.library.onboarding.R.id.wechatLayout;
  public static final int consult_text = com.alvetro.library.onboarding.R.id.toggleAction;
  public static final int splashContainer = R.id.splashContainer;
}
