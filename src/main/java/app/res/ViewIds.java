package app.res;

/**
 * View ids of the reading-setting screens: the three scoring-standard choices (loose, standard,
 * strict) and the close button of the plan-updated dialog.
 */
public final class ViewIds {
  public static final int W1 = R.id.scoring_loose;

  public static final int X1 = R.id.scoring_standard;

  public static final int Y1 = R.id.scoring_strict;

  public static final int ivCloseScheduleDialog = R.id.iv_close_schedule_dialog;
}
