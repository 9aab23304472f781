package account;

/**
 * Layout resource ids of the account dialogs.
 */
public final class BookInfoLayoutIds {
  public static final int restrictionDialog = com.alvetro.library.coremodel.R.layout.restriction_device_dialog;
}
