package app.achievement;

import com.alvetro.library.R;

/**
 * View ids of the recordings and weekly report screens.
 */
public final class ViewIds {
  public static final int badgeImage = R.id.badgeImage;
  public static final int bookCover = R.id.bookCover;
  public static final int fragment_container = R.id.fragment_container;
  public static final int rootLayout = R.id.rootLayout;
  public static final int root_layout = R.id.root_layout;
  public static final int titleText = R.id.titleText;
  public static final int title_text = R.id.title_text;
}
