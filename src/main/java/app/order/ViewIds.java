package app.order;

/**
 * Resource ids read by the order module (the bundled region data of the address picker).
 */
public final class ViewIds {
  public static final int provinceJson = R.raw.province;

  public static final int e = R.id.ev_collapsed_text;

  public static final int f = R.id.ev_expanded_text;

  public static final int c = R.id.ev_toggle;

  public static final int image = R.id.image;

  public static final int priceLayout = R.id.priceLayout;

  public static final int tagLayout = R.id.tagLayout;
}
