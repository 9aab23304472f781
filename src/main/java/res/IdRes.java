/*
 * Names the view ids inside the two-button confirm dialog's layout: its title, description, icon
 * and left and right buttons. Each is read from the booknavigation module's R.id.
 */
package res;

import com.alvetro.library.booknavigation.R;

/**
 * View ids of the two-button confirm dialog.
 */
public final class IdRes {
  public static final int CONFIRM_DIALOG_DESC_ID = R.id.confirm_dialog_desc;
  public static final int CONFIRM_DIALOG_TITLE_ID = R.id.confirm_dialog_title;
  public static final int CONFIRM_DIALOG_ICON_ID = R.id.confirm_dialog_icon;
  public static final int CONFIRM_DIALOG_LEFT_BUTTON_ID = R.id.confirm_dialog_left;
  public static final int CONFIRM_DIALOG_RIGHT_BUTTON_ID = R.id.confirm_dialog_right;
}
