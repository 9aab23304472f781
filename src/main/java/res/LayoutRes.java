package res;

import com.alvetro.library.booknavigation.R;

/**
 * Layout resource ids of the level, reading-setting and Lexile screens.
 */
public final class LayoutRes {
  public static final int activity_lexile_intro = R.layout.activity_lexile_intro;
}
