package app.generated;

/**
 * Texts of the product page's QR popup (scan with Alipay / with WeChat).
 */
public final class StringRes {
  public static final int c = R.string.tip_alipay;
  public static final int d = R.string.tip_wechat;
}
