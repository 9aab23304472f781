package res;

import com.alvetro.library.booknavigation.R;

/**
 * Layout resource ids of the home screens and dialogs.
 */
public final class LayoutRes {
  public static final int vipUpgradeDialog = R.layout.dialog_vip_upgrade;
  public static final int noticeDialog = R.layout.dialog_notice;
}
