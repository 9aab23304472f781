/*
 * Formats epoch milliseconds as date strings, caching one SimpleDateFormat per pattern per thread
 * because SimpleDateFormat is not safe for concurrent use.
 */
package jlog;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LogTimeUtil {


    /**
     * Each thread gets its own HashMap, so the lookup-then-put in getFormat needs no locking.
     */
    private static final ThreadLocal<Map<String, SimpleDateFormat>> formatters = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        protected Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    private static SimpleDateFormat getDefaultFormat() {
        return getFormat("yyyy-MM-dd HH:mm:ss.SSS +08:00");
    }

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat getFormat(String format) {
        Map<String, SimpleDateFormat> formatterMap = formatters.get();
        SimpleDateFormat df = formatterMap.get(format);
        // The first request for a pattern on this thread builds the formatter; later calls with
        // the same string reuse it.
        if (df == null) {
            df = new SimpleDateFormat(format);
            formatterMap.put(format, df);
        }
        return df;
    }

    public static String formatTime(long timeMillis) {
        return formatDate(timeMillis, getDefaultFormat());
    }

    public static String formatDate(long timeMillis, DateFormat format) {
        return format.format(new Date(timeMillis));
    }

}
