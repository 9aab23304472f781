package app.res;

/**
 * View ids of the app module's layouts (the toasts of app.util6.ToastUtils).
 */
public final class IdRes {
  public static final int toastText = R.id.toast_text;

  public static final int toastIcon = R.id.toast_icon;
}
