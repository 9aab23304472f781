/*
 * Holds one log record's fields; isValid accepts it only when its category is non-empty.
 */
package jlog;

import android.text.TextUtils;

public class LogEntry {

    long timestamp;

    String level;

    String category;

    String file;

    String sessionId;

    /**
     * @return Validate log entry.
     */
    boolean isValid() {
        return !TextUtils.isEmpty(category);
    }
}
