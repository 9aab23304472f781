package app.res2;

import com.alvetro.library.R;

/**
 * View ids of the system message toasts (SystemMsgService).
 */
public final class IdRes {
    public static final int toastMessage = R.id.toast_text;

    public static final int toastIcon = R.id.toast_icon;

    // The upgrade's dialogs (dialog7)
    public static final int title = R.id.upgrade_dialog_title;
    public static final int cancel = R.id.upgrade_dialog_cancel;
    public static final int confirm = R.id.upgrade_dialog_confirm;
    public static final int progress = R.id.upgrade_progress;
    public static final int percent = R.id.upgrade_percent;
}
