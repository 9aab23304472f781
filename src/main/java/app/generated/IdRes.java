/*
 * Re-exports this module's view ids as plain int fields, so the product-page code can name them
 * through one class. Each field only holds the matching R.id value.
 */
package app.generated;

/**
 * View ids of the product page's pay sheet (app.dialog6.PurchaseDialogFragment), its QR popup, the
 * leave-the-purchase dialog (app.dialog6.PopupDialog) and the SGU cards.
 */
public final class IdRes {
  /**
   * Pay sheet: its anchor, the two payment buttons and the progress view, then the item and coupon
   * rows down to the discount and the final price.
   */
  public static final int sheet_anchor = app.generated.R.id.sheet_anchor;
  public static final int pay_wechat_button = app.generated.R.id.pay_wechat_button;
  public static final int pay_alipay_button = app.generated.R.id.pay_alipay_button;
  public static final int pay_progress = app.generated.R.id.pay_progress;
  public static final int purchase_step_image = app.generated.R.id.purchase_step_image;
  public static final int sheet_item_name = app.generated.R.id.sheet_item_name;
  public static final int sheet_item_price = app.generated.R.id.sheet_item_price;
  public static final int sheet_coupon_layout = app.generated.R.id.sheet_coupon_layout;
  public static final int sheet_coupon_title = app.generated.R.id.sheet_coupon_title;
  public static final int sheet_coupon_price = app.generated.R.id.sheet_coupon_price;
  public static final int sheet_discount = app.generated.R.id.sheet_discount;
  public static final int sheet_final_price = app.generated.R.id.sheet_final_price;
  /**
   * QR popup: item name, price, payment hint, channel icon, the code image and the close control.
   */
  public static final int qr_item_name = app.generated.R.id.qr_item_name;
  public static final int qr_price = app.generated.R.id.qr_price;
  public static final int qr_pay_hint = app.generated.R.id.qr_pay_hint;
  public static final int qr_channel_icon = app.generated.R.id.qr_channel_icon;
  public static final int qr_image = app.generated.R.id.qr_image;
  public static final int qr_close = app.generated.R.id.qr_close;
  /**
   * Leave-the-purchase dialog: its image and the stay and leave choices.
   */
  public static final int abandon_image = app.generated.R.id.abandon_image;
  public static final int abandon_stay = app.generated.R.id.abandon_stay;
  public static final int abandon_leave = app.generated.R.id.abandon_leave;
  /**
   * The id looked up in each SGU card.
   */
  public static final int item_stage = app.generated.R.id.item_stage;
}
