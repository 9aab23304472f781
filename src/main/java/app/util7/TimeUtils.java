package app.util7;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as HTTP carries them (the Date header, RFC 1123: "Tue, 15 Dec 2026 23:59:00 GMT").
 */
public final class TimeUtils {

    /**
     * The date of an HTTP header, or null when the text isn't one.
     */
    public static Date parseHttpDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
