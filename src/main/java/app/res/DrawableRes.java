package app.res;

/**
 * Drawable ids of the app module (the success and failure icons of app.util6.ToastUtils).
 */
public final class DrawableRes {
  public static final int iconSuccess = R.drawable.icon_toast_success;

  public static final int iconFailure = R.drawable.icon_toast_failure;
}
