package app.achievement;

import com.alvetro.library.R;

/**
 * Drawables of the recordings and weekly report screens.
 */
public final class DrawableIds {
  public static final int empty_state = R.drawable.ggr_works_empty;
}
