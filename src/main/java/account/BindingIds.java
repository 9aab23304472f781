package account;

/**
 * View ids inside the account dialogs (restriction, share panel, follow-account dialog,
 * permission guide).
 */
public final class BindingIds {
  public static final int confirm = com.alvetro.library.coremodel.R.id.confirm;

  public static final int shareWxFriend = com.alvetro.library.coremodel.R.id.share_wx_friend;

  public static final int shareWxCircle = com.alvetro.library.coremodel.R.id.share_wx_circle;

  public static final int shareTitle = com.alvetro.library.coremodel.R.id.share_title;

  public static final int ivQrCode = com.alvetro.library.coremodel.R.id.iv_qr_code;

  public static final int tvSearchTip = com.alvetro.library.coremodel.R.id.tv_search_tip;

  public static final int tvCopyAccount = com.alvetro.library.coremodel.R.id.tv_copy_account;

  public static final int clRoot = com.alvetro.library.coremodel.R.id.cl_root;

  public static final int refuseButton = com.alvetro.library.coremodel.R.id.refuse_button;

  public static final int permitButton = com.alvetro.library.coremodel.R.id.permit_button;

  public static final int messageText = com.alvetro.library.coremodel.R.id.message_text;

  // The home operation popup (homedialog.PopupDialog).
  public static final int ivPopup = com.alvetro.library.coremodel.R.id.iv_popup;

  public static final int ivClose = com.alvetro.library.coremodel.R.id.iv_close;
}
