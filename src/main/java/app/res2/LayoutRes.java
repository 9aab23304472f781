package app.res2;

import com.alvetro.library.R;

/**
 * Layouts of the system message toasts (SystemMsgService).
 */
public final class LayoutRes {
    public static final int toastText = R.layout.toast;

    public static final int toastWithIcon = R.layout.toast_with_icon;
}
