/*
 * Layout ids of the achievement screens as int constants from the library's R. Several fields are
 * second names for a layout that also has a field under its own resource name.
 */
package app.achievement;

import com.alvetro.library.R;

/**
 * Layout ids of the recordings and weekly report screens.
 */
public final class AchievementLayoutIds {
  public static final int achievement_activity_record_list = R.layout.ggr_achievement_activity_record_list;
  /**
   * achievement_item_book_item reads ggr_item_achievement_portrait, the same id as the field of
   * that name below, and the header field likewise matches ggr_item_works_header.
   */
  public static final int achievement_item_book_item = R.layout.ggr_item_achievement_portrait;
  public static final int achievement_layout_works_activity_header = R.layout.ggr_item_works_header;
  /**
   * This field holds the works fragment portrait layout, the same id as
   * ggr_works_fragment_portrait.
   */
  public static final int achievement_layout_line_loading_full_screen = R.layout.ggr_works_fragment_portrait;
  /**
   * reportFragment, reportListHeader and reportListItem hold the same ids as
   * ggr_report_fragment_portrait, ggr_item_report_header and ggr_item_layout_record.
   */
  public static final int reportFragment = R.layout.ggr_report_fragment_portrait;
  public static final int reportListHeader = R.layout.ggr_item_report_header;
  public static final int reportListItem = R.layout.ggr_item_layout_record;
  public static final int ggr_daily_check_fragment = R.layout.ggr_daily_check_fragment;
  public static final int ggr_item_achievement = R.layout.ggr_item_achievement;
  public static final int ggr_item_achievement_portrait = R.layout.ggr_item_achievement_portrait;
  public static final int ggr_item_layout_record = R.layout.ggr_item_layout_record;
  public static final int ggr_item_report_header = R.layout.ggr_item_report_header;
  public static final int ggr_item_works_header = R.layout.ggr_item_works_header;
  public static final int ggr_layout_works_bind_phone = R.layout.ggr_layout_works_bind_phone;
  public static final int ggr_layout_works_list_state = R.layout.ggr_layout_works_list_state;
  public static final int ggr_report_fragment_portrait = R.layout.ggr_report_fragment_portrait;
  public static final int ggr_works_fragment = R.layout.ggr_works_fragment;
  public static final int ggr_works_fragment_portrait = R.layout.ggr_works_fragment_portrait;
}
