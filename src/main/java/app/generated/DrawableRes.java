package app.generated;

/**
 * Images of the product page: the purchase-steps placeholder, the QR popup's channel icons, the
 * banner background and the SGU cards' backgrounds.
 */
public final class DrawableRes {
  public static final int purchase_step_placeholder = R.drawable.purchase_step_placeholder;
  public static final int wechat_icon = R.drawable.wechat_icon;
  public static final int alipay_icon = R.drawable.alipay_icon;
  public static final int bg_banner = R.drawable.bg_banner;
  public static final int card_selected_bg = R.drawable.card_selected_bg;
  public static final int card_unselected_bg = R.drawable.card_unselected_bg;
}
