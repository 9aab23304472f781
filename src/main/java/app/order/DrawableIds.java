/*
 * Maps the order module's drawable names to drawable resource ids; some names share one drawable.
 */
package app.order;

/**
 * Drawable ids of the order module.
 */
public final class DrawableIds {
  public static final int divider = R.drawable.ggr_order_divider;

  public static final int icArrowDown = R.drawable.ggr_ic_arrow_down;

  public static final int icArrowUp = R.drawable.ggr_ic_arrow_up;

  /**
   * placeholder and coverPlaceholder name the same cover placeholder drawable.
   */
  public static final int placeholder = R.drawable.ggr_order_cover_placeholder;

  public static final int coverPlaceholder = R.drawable.ggr_order_cover_placeholder;

  /**
   * actionBg and addressActionBg are distinct drawables, so the two action buttons can be restyled
   * apart.
   */
  public static final int actionBg = R.drawable.ggr_order_action_bg;

  public static final int addressActionBg = R.drawable.ggr_order_address_action_bg;
  public static final int dialog_icon = R.drawable.ggr_order_dialog_icon;
  public static final int copy_orders_default = R.drawable.ggr_order_copy_default;
  public static final int copy_orders_disable = R.drawable.ggr_order_copy_disable;
}
