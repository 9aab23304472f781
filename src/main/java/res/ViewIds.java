package res;

import com.alvetro.library.booknavigation.R;

/**
 * View ids of the level, reading-setting and Lexile layouts.
 */
public final class ViewIds {
  public static final int back = R.id.back;

  public static final int fragment_container = R.id.fragment_container;

  public static final int backButton = R.id.back_button;

  public static final int levelList = R.id.level_list;

  public static final int levelImage = R.id.level_image;
}
