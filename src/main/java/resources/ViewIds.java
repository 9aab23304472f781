package resources;

import com.alvetro.library.booknavigation.R;

/**
 * View ids of the all-books page.
 */
public final class ViewIds {
  public static final int RECYCLER_VIEW = R.id.recycler_view;
  public static final int RELATIVE_CONTAINER = R.id.relative_container;
  public static final int anchorLayout = R.id.anchor_layout;
}
