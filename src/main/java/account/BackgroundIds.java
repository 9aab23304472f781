package account;

/**
 * Drawable ids of the fragment tree rows.
 */
public final class BackgroundIds {
  public static final int bg_parent = R.drawable.bg_parent;

  public static final int bg_child = R.drawable.bg_child;

  public static final int bg_child2 = R.drawable.bg_child2;

  public static final int bg_child3 = R.drawable.bg_child3;
}
