package app.res2;

import com.alvetro.library.R;

/**
 * Strings of the upgrade's text dialogs (dialog7 BaseTextDialog, ConfirmDialog).
 */
public final class StringRes {
    public static final int confirmText = R.string.upgrade_confirm;

    public static final int cancelText = R.string.upgrade_cancel;

    public static final int confirmDialogTitle = R.string.upgrade_network_title;

    public static final int confirmDialogCancel = R.string.upgrade_network_cancel;
}
