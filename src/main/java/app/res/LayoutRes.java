package app.res;

/**
 * Layout resource ids of the app module (the toasts of app.util6.ToastUtils).
 */
public final class LayoutRes {
  public static final int toast = R.layout.toast;

  public static final int toastWithIcon = R.layout.toast_with_icon;

  // The home page's guide (app.guide.HomeGuideTask).
  public static final int homeGuideFirstPage = R.layout.home_guide_first_page;

  public static final int homeGuideFirstPagePurchased = R.layout.home_guide_first_page_purchased;

  public static final int homeGuideSecondPage = R.layout.home_guide_second_page;
  public static final int closeDialog = R.layout.close_schedule_dialog;

  // The reading plan's settings dialog (app.schedule.ReadSettingFragment) and its core words.
  public static final int scheduleDialog = R.layout.ggr_fragment_schedule_dialog;
  public static final int coreWordItem = R.layout.ggr_item_core_word;
}
