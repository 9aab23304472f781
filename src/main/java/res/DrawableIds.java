/*
 * Names the my-books list's drawables, each read from the booknavigation module's R.drawable.
 */
package res;

import com.alvetro.library.booknavigation.R;

/**
 * Drawables of the my-books list.
 */
public final class DrawableIds {
  public static final int disabledIcon = R.drawable.disabled_icon;
  public static final int enabledIcon = R.drawable.enabled_icon;
  public static final int bg_theme_selected = R.drawable.bg_theme_selected;
  public static final int back_gray = R.drawable.back_gray;
  public static final int back_gray_2x = R.drawable.back_gray_2x;
}
