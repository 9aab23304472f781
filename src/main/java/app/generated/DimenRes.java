package app.generated;

/**
 * Sizes of the product page: the QR code and the SGU row's height.
 */
public final class DimenRes {
  public static final int qr_code_size = R.dimen.qr_code_size;
  public static final int sgu_item_height = R.dimen.sgu_item_height;
}
