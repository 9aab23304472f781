/*
 * Static front end over LogWriter that formats the message with String.format before forwarding it
 * at debug, info, warn, error, verbose or fatal level. Each call passes 1 as LogWriter's last
 * argument.
 */
package app.log;

import android.text.TextUtils;
import android.util.Log;

import logcore.LogWriter;

public class Logger {
    public static boolean enabled;

    public static final void debug(String category, String message, Object... args) {
        LogWriter.debug(category, formatMessage(message, args), 1);
    }

    public static final void error(String category, String message, Throwable throwable, Object... args) {
        LogWriter.error(category, formatMessage(message, args), throwable, 1);
    }

    public static final void info(String category, String message, Object... args) {
        LogWriter.info(category, formatMessage(message, args), 1);
    }

    public static final void warn(String category, String message, Object... args) {
        LogWriter.warn(category, formatMessage(message, args), 1);
    }

    /**
     * Formats only when the message is non-empty and arguments were given. For example, ("%d
     * items", 3) becomes "3 items". A message with no arguments passes through unchanged, so a
     * stray percent sign in it is never parsed.
     */
    private static String formatMessage(String message, Object... args) {
        return (!TextUtils.isEmpty(message) && args.length > 0) ? String.format(message, args) : message;
    }

    public static final void verbose(String category, String message, Object... args) {
        LogWriter.verbose(category, formatMessage(message, args), 1);
    }

    /**
     * Appends the throwable's stack trace text after a newline and logs the combined text at fatal
     * level, whereas error hands the throwable to LogWriter separately.
     */
    public static final void fatalError(String category, String message, Throwable throwable, Object... args) {
        LogWriter.fatal(category, formatMessage(message, args) + "\n" + Log.getStackTraceString(throwable), 1);
    }

    public static final void fatal(String category, String message, Object... args) {
        LogWriter.fatal(category, formatMessage(message, args), 1);
    }
}
