package app.order;

/**
 * String resource ids read by the order screens (address form messages).
 */
public final class StringIds {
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
}
