package app.generated;

/**
 * View ids of the product page's pay sheet (app.dialog6.PurchaseDialogFragment), its QR popup, the
 * leave-the-purchase dialog (app.dialog6.PopupDialog) and the SGU cards.
 */
public final class IdRes {
  public static final int f = app.generated.R.id.sheet_anchor;
  public static final int w = app.generated.R.id.pay_wechat_button;
  public static final int x = app.generated.R.id.pay_alipay_button;
  public static final int j = app.generated.R.id.pay_progress;
  public static final int p = app.generated.R.id.purchase_step_image;
  public static final int H = app.generated.R.id.sheet_item_name;
  public static final int I = app.generated.R.id.sheet_item_price;
  public static final int t = app.generated.R.id.sheet_coupon_layout;
  public static final int J = app.generated.R.id.sheet_coupon_title;
  public static final int K = app.generated.R.id.sheet_coupon_price;
  public static final int M = app.generated.R.id.sheet_discount;
  public static final int L = app.generated.R.id.sheet_final_price;
  public static final int R = app.generated.R.id.qr_item_name;
  public static final int Q = app.generated.R.id.qr_price;
  public static final int O = app.generated.R.id.qr_pay_hint;
  public static final int P = app.generated.R.id.qr_channel_icon;
  public static final int r = app.generated.R.id.qr_image;
  public static final int q = app.generated.R.id.qr_close;
  public static final int o = app.generated.R.id.abandon_image;
  public static final int e = app.generated.R.id.abandon_stay;
  public static final int b = app.generated.R.id.abandon_leave;
  public static final int item_stage = app.generated.R.id.item_stage;
}
