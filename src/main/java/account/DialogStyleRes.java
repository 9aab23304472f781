package account;

/**
 * Backgrounds of the account dialogs: the card, and the dimmed overlay behind it.
 */
public final class DialogStyleRes {
  public static final int backgroundRes = com.alvetro.library.coremodel.R.drawable.bg_dialog;

  public static final int overlayRes = com.alvetro.library.coremodel.R.color.dialogOverlay;
}
