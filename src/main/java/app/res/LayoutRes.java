package app.res;

/**
 * Layout resource ids of the app module (the toasts of app.util6.ToastUtils).
 */
public final class LayoutRes {
  public static final int toast = R.layout.toast;

  public static final int toastWithIcon = R.layout.toast_with_icon;
}
