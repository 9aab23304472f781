package app.res2;

import com.alvetro.library.R;

/**
 * Drawable ids of the system message toasts (SystemMsgService): the error icon.
 */
public final class DimenIds {
    public static final int toastErrorIcon = R.drawable.icon_toast_failure;
}
