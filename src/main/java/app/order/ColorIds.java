package app.order;

/**
 * Colour ids of the order module.
 */
public final class ColorIds {
  public static final int actionTextColor = R.color.ggr_order_action_text;

  public static final int addressActionTextColor = R.color.ggr_order_address_action_text;
}
