/*
 * View ids of booknavigation as int constants. Each field renames a snake_case id to camelCase,
 * such as searchEdit for R.id.search_edit.
 */
package app;

import com.alvetro.library.booknavigation.R;

/**
 * View ids of the library filter page and the level tabs.
 */
public final class ViewIds {
  /**
   * back is the only field whose name matches its resource name unchanged.
   */
  public static final int back = R.id.back;
  public static final int bannerText = R.id.banner_text;
  public static final int favoriteAnimation = R.id.favorite_animation;
  public static final int favoriteContainer = R.id.favorite_container;
  public static final int filterScrollView = R.id.filter_scroll_view;
  public static final int levelLayout = R.id.level_layout;
  public static final int otherBookImage = R.id.other_book_image;
  public static final int searchButton = R.id.search_button;
  public static final int searchContainer = R.id.search_container;
  public static final int searchEdit = R.id.search_edit;
  public static final int searchIcon = R.id.search_icon;
  public static final int tabLayout = R.id.tab_layout;
  public static final int themeContainer = R.id.theme_container;
  public static final int themeView = R.id.theme_view;
  public static final int titleBar = R.id.title_bar;
  public static final int titleTextView = R.id.title_text_view;
  public static final int viewPager = R.id.view_pager;
}
