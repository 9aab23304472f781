/*
 * Holds two drawable resource ids from the booknavigation R class: a collapsed icon and an
 * expanded icon.
 */
package resources;

import com.alvetro.library.booknavigation.R;

/**
 * Drawables of the all-books page.
 */
public final class DrawableRes {
  public static final int ICON_COLLAPSED = R.drawable.ic_collapsed;
  public static final int ICON_EXPANDED = R.drawable.ic_expanded;
}
