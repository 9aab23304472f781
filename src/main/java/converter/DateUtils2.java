package converter;

import app.util6.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The baby birthday as the edit form shows it ("yyyy-MM-dd") and as the account stores it (UTC,
 * "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), both ways.
 */
public final class DateUtils2 {
    private DateUtils2() {
    }

    /** A stored UTC birthday as the form shows it; empty for none or an unreadable one. */
    public static String formatBirthday(String utc) {
        if (utc == null || utc.isEmpty()) {
            return "";
        }
        String ymd = DateUtil.formatUtcDate(utc);
        return ymd == null ? "" : ymd;
    }

    /** The form's "yyyy-MM-dd" as a UTC birthday (midnight UTC); empty for an unreadable one. */
    public static String parseBirthday(String ymd) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            in.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = in.parse(ymd);
            SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            out.setTimeZone(TimeZone.getTimeZone("UTC"));
            return out.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /** A UTC birthday as "yyyy-MM-dd", the form the server takes. */
    public static String convertUtcToYMD(String utc) {
        return DateUtil.formatUtcDate(utc);
    }
}
