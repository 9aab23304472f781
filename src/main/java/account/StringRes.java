package account;

import com.alvetro.library.R;

/**
 * Styles of the account-side dialogs (the upgrade's guide dialog).
 */
public final class StringRes {
  public static final int upgradeGuideDialog = R.style.UpgradeGuideDialog;
}
