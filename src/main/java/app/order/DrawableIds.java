package app.order;

/**
 * Drawable ids of the order module.
 */
public final class DrawableIds {
  public static final int divider = R.drawable.ggr_order_divider;

  public static final int n = R.drawable.ggr_ic_arrow_down;

  public static final int o = R.drawable.ggr_ic_arrow_up;
}
