/*
 * Gathers the order module's layout resource ids under the names its code uses. Many layouts are
 * reachable under two or three names, and each constant holds its own reference, so repointing one
 * leaves its aliases at the old layout.
 */
package app.order;

/**
 * Layout ids of the order module (activity, lists, items and the notice view).
 */
public final class IncludeIds {
  public static final int activityJlglOrder = R.layout.ggr_activity_jlgl_order;

  public static final int layoutExpandedView = R.layout.ggr_layout_expanded_view;

  /**
   * layoutOrderList and orderListLayout are the same list layout, as are layoutItemOrder and
   * orderItemLayout below.
   */
  public static final int layoutOrderList = R.layout.ggr_layout_order_list;

  public static final int orderListLayout = R.layout.ggr_layout_order_list;

  public static final int layoutItemOrder = R.layout.ggr_layout_item_order;

  public static final int orderItemLayout = R.layout.ggr_layout_item_order;

  /**
   * The gift detail item uses the gift_card layout, the only one here without the ggr_ prefix.
   */
  public static final int layoutItemOrderDetailGift = R.layout.gift_card;
  public static final int addressPickerLayout = R.layout.ggr_fragment_input_address;
  public static final int fragmentInputAddress = R.layout.ggr_fragment_input_address;
  public static final int expressTraceItem = R.layout.ggr_layout_item_express_detail;
  public static final int layoutItemExpressDetail = R.layout.ggr_layout_item_express_detail;
  public static final int expressDetailFragment = R.layout.ggr_layout_express_detail;
  public static final int layoutExpressDetail = R.layout.ggr_layout_express_detail;
  public static final int expressHeader = R.layout.ggr_layout_express_detail_header;
  public static final int layoutExpressDetailHeader = R.layout.ggr_layout_express_detail_header;
  public static final int expressFooter = R.layout.ggr_layout_express_detail_empty;
  public static final int layoutExpressDetailEmpty = R.layout.ggr_layout_express_detail_empty;
  /**
   * fragment_gift_order resolves to the order address fragment, the same id as
   * fragmentOrderAddress.
   */
  public static final int fragment_gift_order = R.layout.ggr_fragment_order_address;
  public static final int fragmentOrderAddress = R.layout.ggr_fragment_order_address;
  public static final int orderDetailFragment = R.layout.ggr_layout_order_detail;
  public static final int layoutOrderDetail = R.layout.ggr_layout_order_detail;
  /**
   * orderDetailLayout is the redeem detail layout, not the order detail layout named just above.
   */
  public static final int orderDetailLayout = R.layout.ggr_layout_redeem_detail;
  public static final int layoutRedeemDetail = R.layout.ggr_layout_redeem_detail;
  public static final int layoutItemOrderDetailOrderInfo = R.layout.ggr_layout_item_order_detail_order_info;
  public static final int picker_layout = R.layout.ggr_layout_address_picker;
  /**
   * layoutId and activityConfirmAddress both name the confirm-address activity layout.
   */
  public static final int layoutId = R.layout.ggr_activity_confirm_address;
  public static final int activityConfirmAddress = R.layout.ggr_activity_confirm_address;
  /**
   * Three names lead to the input address layout, which is a different resource from the input
   * address fragment above.
   */
  public static final int addressInput = R.layout.ggr_layout_input_address;
  public static final int ggr_layout_input_address = R.layout.ggr_layout_input_address;
  public static final int layoutInputAddress = R.layout.ggr_layout_input_address;
  public static final int item_gift = R.layout.ggr_item_gift;
  public static final int itemGift = R.layout.ggr_item_gift;
}
