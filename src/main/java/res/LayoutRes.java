package res;

import com.alvetro.library.booknavigation.R;

/**
 * Layout resource ids of the level, reading-setting and Lexile screens and of the two-button
 * confirm dialog.
 */
public final class LayoutRes {
  public static final int activity_lexile_intro = R.layout.activity_lexile_intro;

  public static final int activity_level_desc = R.layout.activity_level_desc;

  public static final int fragmentLevelDesc = R.layout.fragment_level_desc;

  public static final int itemLevelDesc = R.layout.item_level_desc;

  public static final int CONFIRM_DIALOG = R.layout.confirm_dialog;
  public static final int MESSAGE_DIALOG = R.layout.message_dialog;
  public static final int vipUpgradeDialog = R.layout.dialog_vip_upgrade;
  public static final int noticeDialog = R.layout.dialog_notice;
}
