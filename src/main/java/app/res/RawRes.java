package app.res;

/**
 * Raw audio of the reading plan's settings dialog (app.schedule.ReadSettingFragment).
 */
public final class RawRes {
  public static final int scheduleDialog = R.raw.schedule_dialog;
}
