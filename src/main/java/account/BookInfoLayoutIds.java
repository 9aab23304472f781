package account;

/**
 * Layout resource ids of the account dialogs (restriction, share panel, follow-account dialog,
 * permission guide).
 */
public final class BookInfoLayoutIds {
  public static final int restrictionDialog = com.alvetro.library.coremodel.R.layout.restriction_device_dialog;

  public static final int sharePannel = com.alvetro.library.coremodel.R.layout.share_pannel;

  public static final int followAccountDialog = com.alvetro.library.coremodel.R.layout.follow_account_dialog;

  public static final int dialogPermissionGuide = com.alvetro.library.coremodel.R.layout.dialog_permission_guide;

  public static final int operationDialog = com.alvetro.library.coremodel.R.layout.dialog_operation;
}
