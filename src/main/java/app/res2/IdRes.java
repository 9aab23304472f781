package app.res2;

import com.alvetro.library.R;

/**
 * View ids of the system message toasts (SystemMsgService).
 */
public final class IdRes {
    public static final int toastMessage = R.id.toast_text;

    public static final int toastIcon = R.id.toast_icon;
}
