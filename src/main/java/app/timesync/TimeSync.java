/*
 * Stores how far a server clock, parsed from an HTTP date string, runs ahead of the local clock;
 * null or unparsable input keeps the old offset.
 */
package app.timesync;

import java.util.Date;

import app.util7.TimeUtils;

public class TimeSync {

    private static long timeOffset = 0;

    public static void setServerTime(String timeText) {
        if (timeText != null) {
            Date time = TimeUtils.parseHttpDate(timeText);
            if (time != null) {
                timeOffset = time.getTime() - System.currentTimeMillis();
            }
        }
    }
}
