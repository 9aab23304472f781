package app.order;

/**
 * Resource ids read by the order module (the bundled region data of the address picker).
 */
public final class ViewIds {
  public static final int provinceJson = R.raw.province;
}
