package order;

/**
 * View ids looked up by the order screens and bindings.
 */
public final class ViewIds {
  public static final int divider = R.id.divider;

  public static final int container = R.id.container;
}
