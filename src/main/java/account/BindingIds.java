package account;

import com.alvetro.library.R;

/**
 * View ids that the account-side dialogs look up (share panel, follow-account dialog, permission guide,
 * the restriction dialog).
 */
public final class BindingIds {
  public static final int shareWxFriend = R.id.share_wx_friend;

  public static final int shareWxCircle = R.id.share_wx_circle;

  public static final int shareTitle = R.id.share_title;

  public static final int ivQrCode = R.id.iv_qr_code;

  public static final int tvSearchTip = R.id.tv_search_tip;

  public static final int tvCopyAccount = R.id.tv_copy_account;

  public static final int clRoot = R.id.cl_root;

  public static final int refuseButton = R.id.refuse_button;

  public static final int permitButton = R.id.permit_button;

  public static final int messageText = R.id.message_text;
  public static final int confirm = com.alvetro.library.coremodel.R.id.confirm;
  public static final int llPurchase = R.id.ll_purchase;
  public static final int closeButton = R.id.close_button;
}
