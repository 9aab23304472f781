/*
 * Accumulates downloaded byte counts under a lock, stamping the first addBytes call as the start
 * time and recordPause as the pause time, all on the uptime clock.
 */
package app.download2;

import android.os.SystemClock;

public class SpeedRecorder {

    long startTime, firstTime, pauseTime;
    long totalBytes;
    long intervalBytes;


    public synchronized void addBytes(long bytes) {
        if (startTime == 0) {
            startTime = firstTime = now();
        }
        totalBytes += bytes;
        intervalBytes += bytes;
    }

    public synchronized void recordPause() {
        pauseTime = now();
    }

    long now() {
        return SystemClock.uptimeMillis();
    }
}
