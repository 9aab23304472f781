package app.order;

/**
 * Layout ids of the order module (activity, lists, items and the notice view).
 */
public final class IncludeIds {
  public static final int activityJlglOrder = R.layout.ggr_activity_jlgl_order;

  public static final int b = R.layout.ggr_activity_jlgl_order;

  public static final int s = R.layout.ggr_layout_expanded_view;

  public static final int layoutOrderList = R.layout.ggr_layout_order_list;

  public static final int orderListLayout = R.layout.ggr_layout_order_list;

  public static final int layoutItemOrder = R.layout.ggr_layout_item_order;

  public static final int orderItemLayout = R.layout.ggr_layout_item_order;

  public static final int layoutItemOrderDetailGift = R.layout.gift_card;
}
