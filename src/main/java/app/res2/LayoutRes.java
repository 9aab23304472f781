package app.res2;

import com.alvetro.library.R;

/**
 * Layouts of the system message toasts (SystemMsgService).
 */
public final class LayoutRes {
    public static final int toastText = R.layout.toast;

    public static final int toastWithIcon = R.layout.toast_with_icon;

    // The upgrade's dialogs (dialog7)
    public static final int textDialog = R.layout.dialog_upgrade_text;
    public static final int progressDialog = R.layout.dialog_upgrade_progress;

    // The loading dialog (dialog4)
    public static final int loadingDialog = R.layout.dialog_loading;
}
