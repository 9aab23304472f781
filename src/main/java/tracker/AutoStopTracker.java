package tracker;

import app.log.Logger;

/**
 * Records each volume sample the auto-stop detectors judge: the detector kind, the decibel value,
 * the time recorded so far, the quiet time and the detector's own limits.
 */
public class AutoStopTracker {
    private static final String TAG = "AutoStopTracker";

    private static final AutoStopTracker INSTANCE = new AutoStopTracker();

    public static AutoStopTracker getInstance() {
        return INSTANCE;
    }

    public void track(String kind, int db, long recordTime, long muteTime, String limits) {
        Logger.verbose(TAG, "kind=%s db=%s record=%s mute=%s limits=%s", kind, db, recordTime, muteTime, limits);
    }
}
