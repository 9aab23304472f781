package account;

/**
 * Layout resource ids used through this holder.
 */
public final class BookInfoLayoutIds {
  public static final int ggr_item_fragment = R.layout.ggr_item_fragment;

  public static final int fragment_tree_item = R.layout.fragment_tree_item;
}
