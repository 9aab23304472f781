package app.achievement;

import com.alvetro.library.R;

/**
 * Strings of the recordings and weekly report screens.
 */
public final class StringIds {
  public static final int levelLabel = R.string.ggr_achievement_level_label;
  public static final int reportWeek = R.string.ggr_achievement_report_week;
  public static final int reportReadCount = R.string.ggr_achievement_report_read_count;
  public static final int worksTitle = R.string.ggr_achievement_works_title;
  public static final int worksEmpty = R.string.ggr_achievement_works_empty;
}
