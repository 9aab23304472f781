package account;

/**
 * View ids used through this holder.
 */
public final class BindingIds {
  public static final int item_name = R.id.item_name;
}
