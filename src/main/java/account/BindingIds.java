/*
 * Holds view ids as int constants copied from generated R classes, so the dialogs look their views
 * up through one class. Each field reads its id from one named class: the imported library R,
 * coremodel's R or booknavigation's R.
 */
package account;

import com.alvetro.library.R;

/**
 * View ids that the account-side dialogs look up (share panel, follow-account dialog, permission guide,
 * the restriction dialog).
 */
public final class BindingIds {
  public static final int shareWxFriend = R.id.share_wx_friend;
  /**
   * The field name differs from the resource: valueText reads R.id.birthdayValueText.
   */
  public static final int valueText = R.id.birthdayValueText;

  public static final int shareWxCircle = R.id.share_wx_circle;

  public static final int shareTitle = R.id.share_title;

  public static final int ivQrCode = R.id.iv_qr_code;

  public static final int tvSearchTip = R.id.tv_search_tip;

  public static final int tvCopyAccount = R.id.tv_copy_account;

  /**
   * clRoot, refuseButton, permitButton and messageText read the library's own R, like the share
   * ids above them.
   */
  public static final int clRoot = R.id.cl_root;

  public static final int refuseButton = R.id.refuse_button;

  public static final int permitButton = R.id.permit_button;

  public static final int messageText = R.id.message_text;

  /**
   * Read from coremodel's R, not the imported library R, as are the ordinal texts, check boxes and
   * recyclerList below.
   */
  public static final int confirm = com.alvetro.library.coremodel.R.id.confirm;
  public static final int llPurchase = R.id.ll_purchase;
  public static final int circleUnlockView = R.id.circle_unlock_view;
  public static final int closeButton = R.id.close_button;
  public static final int rotateHint = R.id.rotate_hint;
  public static final int descText = R.id.desc_text;

  public static final int item_name = R.id.item_name;

  /**
   * Five ordinal text ids stand beside three check-box ids, and all eight come from coremodel's R.
   */
  public static final int fifthText = com.alvetro.library.coremodel.R.id.fifthText;

  public static final int firstCheckBox = com.alvetro.library.coremodel.R.id.firstCheckBox;

  public static final int firstText = com.alvetro.library.coremodel.R.id.firstText;

  public static final int fourthText = com.alvetro.library.coremodel.R.id.fourthText;

  public static final int recyclerList = com.alvetro.library.coremodel.R.id.recyclerList;

  public static final int secondCheckBox = com.alvetro.library.coremodel.R.id.secondCheckBox;

  public static final int secondText = com.alvetro.library.coremodel.R.id.secondText;

  public static final int thirdCheckBox = com.alvetro.library.coremodel.R.id.thirdCheckBox;

  // The home operation popup (homedialog.PopupDialog).
  public static final int ivPopup = com.alvetro.library.coremodel.R.id.iv_popup;

  /**
   * ivClose also comes from coremodel's R, like ivPopup above it.
   */
  public static final int ivClose = com.alvetro.library.coremodel.R.id.iv_close;
  public static final int thirdText = com.alvetro.library.coremodel.R.id.thirdText;

  // The upgrade's guide dialog (GuideDialog) and network reminder (dialog7.ConfirmDialog)
  public static final int btn_left = R.id.btn_left;
  public static final int btn_right = R.id.btn_right;
  public static final int btn_addStart = R.id.btn_addStart;
  public static final int btn_addend = R.id.btn_addend;
  public static final int btn_add = R.id.btn_add;
  /**
   * These two rename the upgrade dialog's ids: confirmButton reads upgrade_dialog_confirm and
   * cancelButton reads upgrade_dialog_cancel, so searching for those resource names finds them
   * only here.
   */
  public static final int confirmButton = R.id.upgrade_dialog_confirm;
  public static final int cancelButton = R.id.upgrade_dialog_cancel;
  // The rating dialog of the home (homedialog.FavorableDialog).
  public static final int btnGo = com.alvetro.library.booknavigation.R.id.btn_go;
}
