package app.util7

import java.util.Locale

object TimeUtils {
    /** Seconds as "mm:ss", or "h:mm:ss" from one hour on; 95 gives "01:35". */
    @JvmStatic
    fun formatDuration(seconds: Long): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    /** The date of an HTTP header (RFC 1123: "Tue, 15 Dec 2026 23:59:00 GMT"), or null when the text isn't one. */
    @JvmStatic
    fun parseHttpDate(text: String?): java.util.Date? {
        val format = java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
        format.timeZone = java.util.TimeZone.getTimeZone("GMT")
        return try {
            format.parse(text ?: return null)
        } catch (e: java.text.ParseException) {
            null
        }
    }
}
