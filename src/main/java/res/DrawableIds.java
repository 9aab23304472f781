package res;

import com.alvetro.library.booknavigation.R;

/**
 * Drawables of the my-books list.
 */
public final class DrawableIds {
  public static final int disabledIcon = R.drawable.disabled_icon;
  public static final int enabledIcon = R.drawable.enabled_icon;
}
