/*
 * Maps names used by the reading-setting screens to view ids: the first four come from the app's
 * own R class, the rest from a library module's R class.
 */
package app.res;

/**
 * View ids of the reading-setting screens: the three scoring-standard choices (loose, standard,
 * strict) and the close button of the plan-updated dialog.
 */
public final class ViewIds {
  public static final int scoringLoose = R.id.scoring_loose;

  public static final int scoringStandard = R.id.scoring_standard;

  public static final int scoringStrict = R.id.scoring_strict;

  public static final int ivCloseScheduleDialog = R.id.iv_close_schedule_dialog;

  /**
   * From here the ids come from the library module's R class, and several constant names differ
   * from the ids they hold.
   */
  public static final int boarder = com.alvetro.library.disney.R.id.boarder;

  public static final int backImage = com.alvetro.library.disney.R.id.back;

  public static final int currentRoadmapCardBg = com.alvetro.library.disney.R.id.bg_top;

  /**
   * topItemSubtitleText2 holds the top_arc_view id.
   */
  public static final int topItemSubtitleText2 = com.alvetro.library.disney.R.id.top_arc_view;

  /**
   * currentRoadmapRecycler and lessonList both hold lesson_list, so they find the same view.
   */
  public static final int currentRoadmapRecycler = com.alvetro.library.disney.R.id.lesson_list;

  /**
   * roadmapView holds the loading id and result holds the mask id; their names do not match their
   * views' ids.
   */
  public static final int roadmapView = com.alvetro.library.disney.R.id.loading;

  public static final int result = com.alvetro.library.disney.R.id.mask;

  public static final int bottomDivider = com.alvetro.library.disney.R.id.bottom_divider;

  public static final int lessonListLoading = com.alvetro.library.disney.R.id.lesson_list_loading;

  public static final int titleUnderline = com.alvetro.library.disney.R.id.title_underline;

  public static final int lessonList = com.alvetro.library.disney.R.id.lesson_list;

  public static final int amountLearned = com.alvetro.library.disney.R.id.amount_learned;

  public static final int roadmapViewDownArrow = com.alvetro.library.disney.R.id.roadmap_view_down_arrow;

  public static final int closeImage = com.alvetro.library.disney.R.id.close;

  public static final int titleEnText = com.alvetro.library.disney.R.id.title_en_text;

  public static final int titleIcon = com.alvetro.library.disney.R.id.title_icon;
}
