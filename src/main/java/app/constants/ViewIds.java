/*
 * Copies view ids of the book navigation module's R.id into constants of the same names, so code
 * here refers to those views through this class; each field equals the R.id entry it mirrors.
 */
package app.constants;

import com.alvetro.library.booknavigation.R;

/**
 * View ids of the reading-setting page.
 */
public final class ViewIds {
  /**
   * Names stay snake-case as in R.id; renaming a view id in its layout breaks the matching line
   * here at compile time.
   */
  public static final int background_view = R.id.background_view;
  public static final int banner_image = R.id.banner_image;
  public static final int banner_text = R.id.banner_text;
  public static final int count_container = R.id.count_container;
  public static final int duration_group = R.id.duration_group;
  public static final int duration_header = R.id.duration_header;
  public static final int duration_hint = R.id.duration_hint;
  public static final int duration_image = R.id.duration_image;
  public static final int duration_label = R.id.duration_label;
  public static final int level_container = R.id.level_container;
  public static final int level_divider = R.id.level_divider;
  public static final int level_image = R.id.level_image;
  public static final int level_label = R.id.level_label;
  public static final int status_bar_space = R.id.status_bar_space;
  public static final int sync_mode_divider = R.id.sync_mode_divider;
  public static final int sync_mode_header = R.id.sync_mode_header;
  public static final int sync_mode_image = R.id.sync_mode_image;
  public static final int sync_mode_label = R.id.sync_mode_label;
  public static final int weekly_container = R.id.weekly_container;
}
