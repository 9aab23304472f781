package app.res;

/**
 * Dimensions of the reading plan's settings dialog (app.schedule.ReadSettingFragment): the core
 * words' grid spacing, the widest word that takes one cell, and how far the dialog's taps reach.
 */
public final class DimenIds {
  public static final int wordSpacingVertical = R.dimen.schedule_word_spacing_vertical;
  public static final int wordSpacingHorizontal = R.dimen.schedule_word_spacing_horizontal;
  public static final int rootClickOffset = R.dimen.schedule_dialog_click_offset;
  public static final int shortWordMaxWidth = R.dimen.schedule_short_word_max_width;
}
