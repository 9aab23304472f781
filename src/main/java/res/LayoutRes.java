package res;

import com.alvetro.library.booknavigation.R;

/**
 * Layout resource ids of the two-button confirm dialog.
 */
public final class LayoutRes {
  public static final int CONFIRM_DIALOG = R.layout.confirm_dialog;
}
