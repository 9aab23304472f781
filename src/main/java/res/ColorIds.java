package res;

import com.alvetro.library.booknavigation.R;

/**
 * Colour resource ids of the level screens: one colour for each stage of levels (L00-L04, L05-L10,
 * L11-L16, the rest) and the one shown before a level is chosen.
 */
public final class ColorIds {
  public static final int levelLow = R.color.level_low;

  public static final int levelMiddle = R.color.level_middle;

  public static final int levelHigh = R.color.level_high;

  public static final int levelOther = R.color.level_other;

  public static final int levelInitial = R.color.level_initial;

  // Tab titles of the library and my-books pages.
  public static final int normalTitle = R.color.normal_title;
  public static final int selectedTitle = R.color.selected_title;
  public static final int text_normal = R.color.text_normal;
  public static final int text_selected = R.color.text_selected;

  // The scoring mode word on the reading-setting page.
  public static final int highlight = R.color.read_setting_highlight;
  public static final int bg_theme_default = R.color.bg_theme_default;
  public static final int white = R.color.filter_white;
  public static final int white_70 = R.color.filter_white_70;
}
