package order;

/**
 * View ids looked up by the order screens and bindings.
 */
public final class ViewIds {
  public static final int divider = R.id.divider;

  public static final int container = R.id.container;
  public static final int fragment_container = R.id.fragment_container;
  public static final int btn_cancel = R.id.btn_cancel;
  public static final int btn_confirm = R.id.btn_confirm;
}
