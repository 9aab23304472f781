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
}
