package logging;

import android.util.Log;

/**
 * Logger of the network service: each message is a format with optional arguments; a trailing
 * Throwable argument is logged with its stack trace.
 */
public class AdQueue {

    /** The feedback log's handle (an app.info ResourceHandle), set at startup (InitTask). */
    public Object handle;

    private static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    private static Throwable throwableOf(Object... args) {
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            return (Throwable) args[args.length - 1];
        }
        return null;
    }

    private static void print(int priority, String tag, String format, Object... args) {
        String message = format(format, args);
        Throwable throwable = throwableOf(args);
        if (throwable != null) {
            message = message + '\n' + Log.getStackTraceString(throwable);
        }
        Log.println(priority, tag, message);
    }

    public boolean isVerboseLoggable() {
        return Log.isLoggable("NetService", Log.VERBOSE);
    }

    public void verbose(String tag, String format, Object... args) {
        print(Log.VERBOSE, tag, format, args);
    }

    public void debug(String tag, String format, Object... args) {
        print(Log.DEBUG, tag, format, args);
    }

    public void info(String tag, String format, Object... args) {
        print(Log.INFO, tag, format, args);
    }

    public void logInfo(String tag, String format, Object... args) {
        print(Log.INFO, tag, format, args);
    }

    public void log(String tag, String format, Object... args) {
        print(Log.INFO, tag, format, args);
    }

    public void i(String tag, String format, Object... args) {
        print(Log.INFO, tag, format, args);
    }

    public void logWarning(String tag, String format, Object... args) {
        print(Log.WARN, tag, format, args);
    }

    public void logError(String tag, String format, Object... args) {
        print(Log.ERROR, tag, format, args);
    }

    public void warn(String tag, String format, Object... args) {
        print(Log.WARN, tag, format, args);
    }

    public void error(String tag, String format, Object... args) {
        print(Log.ERROR, tag, format, args);
    }

    /** A failure without a tag of its own, logged as an error. */
    public void logFailure(String message) {
        print(Log.ERROR, "NetService", message);
    }
}
