package res;

import com.alvetro.library.booknavigation.R;

/**
 * View ids of the level, reading-setting and Lexile layouts.
 */
public final class ViewIds {
  public static final int back = R.id.back;
}
