package app.generated;

/**
 * Texts of the product page's QR popup (scan with Alipay / with WeChat).
 */
public final class StringRes {
  public static final int tip_alipay = R.string.tip_alipay;
  public static final int tip_wechat = R.string.tip_wechat;
}
