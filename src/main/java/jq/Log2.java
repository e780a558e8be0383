package jq;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;

import logging.LogLevel;
import logging.Logger2;

/**
 * The crash monitor's log: printf-style lines and throwables at a level, written to the shared
 * monitoring logger under the "Bugly" tag.
 */
public final class Log2 {
    private static final String TAG = "Bugly";
    /** The platform's default X509 trust manager, once looked up (TextLayoutInfo.initTrustManager). */
    public static javax.net.ssl.X509TrustManager trustManager;

    private Log2() {
    }

    /** Writes the formatted line; true once it is written. */
    public static boolean write(int priority, String pattern, Object... args) {
        String message = pattern;
        if (args != null && args.length > 0 && pattern != null) {
            try {
                message = String.format(Locale.US, pattern, args);
            } catch (IllegalFormatException e) {
                message = pattern + " " + Arrays.toString(args);
            }
        }
        Logger2.INSTANCE.log(priority, TAG + ": " + message);
        return true;
    }

    public static int priorityOf(LogLevel level) {
        switch (level) {
            case DEBUG:
                return Log.DEBUG;
            case WARN:
                return Log.WARN;
            case ERROR:
                return Log.ERROR;
            default:
                return Log.INFO;
        }
    }

    public static boolean log(LogLevel level, String pattern, Object... args) {
        return write(priorityOf(level), pattern, args);
    }

    public static boolean log(String message) {
        return write(Log.INFO, message);
    }

    public static boolean info(String pattern, Object... args) {
        return write(Log.INFO, pattern, args);
    }

    public static boolean warn(String pattern, Object... args) {
        return write(Log.WARN, pattern, args);
    }

    /** The crash monitor's most detailed lines (verbose). */
    public static boolean detail(String pattern, Object... args) {
        return write(Log.VERBOSE, pattern, args);
    }

    public static boolean logDebug(String pattern, Object... args) {
        return write(Log.DEBUG, pattern, args);
    }

    /** A debug line, as the crash monitor's thread tracking (NsCompositeAdapter) writes it. */
    public static boolean debug(String pattern, Object... args) {
        return logDebug(pattern, args);
    }

    public static boolean logError(String pattern, Object... args) {
        return write(Log.ERROR, pattern, args);
    }

    /** A throwable at the level; true once it is logged, so callers skip printStackTrace. */
    public static boolean handle(LogLevel level, Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        return write(priorityOf(level), Log.getStackTraceString(throwable));
    }

    public static boolean logThrowable(LogLevel level, Throwable throwable) {
        return handle(level, throwable);
    }

    public static boolean error(Throwable throwable) {
        return handle(LogLevel.ERROR, throwable);
    }
}
