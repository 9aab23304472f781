/*
 * Maps the order module's colour names to colour resource ids; every value is an id to resolve,
 * not a colour.
 */
package app.order;

/**
 * Colour ids of the order module.
 */
public final class ColorIds {
  public static final int actionTextColor = R.color.ggr_order_action_text;

  public static final int addressActionTextColor = R.color.ggr_order_address_action_text;
  public static final int picker_divider = R.color.ggr_order_picker_divider;
  public static final int picker_text_selected = R.color.ggr_order_picker_text_selected;
  public static final int picker_text_normal = R.color.ggr_order_picker_text_normal;
  public static final int COLOR_PRIMARY = R.color.ggr_order_primary;
  public static final int color_black_25 = R.color.ggr_order_black_25;
}
