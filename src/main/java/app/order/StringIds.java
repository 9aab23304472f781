/*
 * Names the string resource ids the order screens show, from address form validation messages to
 * gift and tracking labels; each constant is an id to resolve against resources, not text.
 */
package app.order;

/**
 * String resource ids read by the order screens (address form messages).
 */
public final class StringIds {
  /**
   * saveFailed through areaNotLoaded read order_-prefixed strings; from giftActionText on they
   * read ggr_order_ ones.
   */
  public static final int saveFailed = R.string.order_save_failed;

  public static final int orderIdMissing = R.string.order_id_missing;

  public static final int nameInvalid = R.string.order_name_invalid;

  public static final int phoneLengthInvalid = R.string.order_phone_length_invalid;

  public static final int phoneInvalid = R.string.order_phone_invalid;

  public static final int areaIncomplete = R.string.order_area_incomplete;

  public static final int detailInvalid = R.string.order_detail_invalid;

  public static final int areaNotLoaded = R.string.order_area_not_loaded;

  public static final int giftActionText = R.string.ggr_order_gift_action;

  public static final int giftAddressActionText = R.string.ggr_order_gift_address_action;
  public static final int defaultLogisticsTips = R.string.ggr_order_default_logistics_tips;
  public static final int badge_no_address = R.string.ggr_order_badge_no_address;
  public static final int ggr_add_address = R.string.ggr_order_ggr_add_address;
  public static final int ggr_editing_address_information = R.string.ggr_order_ggr_editing_address_information;
  public static final int hint_add_address = R.string.ggr_order_hint_add_address;
  public static final int tip_gift_empty = R.string.ggr_order_tip_gift_empty;
  public static final int tracking_number = R.string.ggr_order_tracking_number;
}
