/*
 * Constants for the book-navigation library's two sync-mode drawables, off and on.
 */
package app.constants;

import com.alvetro.library.booknavigation.R;

/**
 * Drawables of the reading-setting page.
 */
public final class DrawableRes {
  public static final int ic_sync_mode_off = R.drawable.ic_sync_mode_off;
  public static final int ic_sync_mode_on = R.drawable.ic_sync_mode_on;
}
