package res;

import com.alvetro.library.booknavigation.R;

/**
 * Icons of the home page's notices.
 */
public final class BookMessages {
  public static final int pushNoticeIcon = R.drawable.icon_push_notice;

  // Icon of the level-switch confirm dialog.
  public static final int confirm = R.drawable.icon_level_switch_confirm;

  // Icon of the companion-app dialog.
  public static final int downloadIcon = R.drawable.icon_companion_download;
  // The reading-plan list's separator.
  public static final int planSeparator = R.drawable.ic_plan_separator;

  // Icons of the home's two-button popups (schedule sync, another book, level upgrade).
  public static final int scheduleIcon = R.drawable.ic_popup_schedule;
  public static final int anotherBookIcon = R.drawable.ic_popup_another_book;
  public static final int levelUpgradeIcon = R.drawable.ic_popup_level_upgrade;
}
