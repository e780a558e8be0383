package logging;

import android.util.Log;

/** Static logging under a caller's tag, at the level each method names. */
public final class LogManager {
    /** A logger for callers that give no tag: it writes under "LogManager". */
    public static final Logger2 logger = (priority, message) -> Log.println(priority, "LogManager", String.valueOf(message));

    private LogManager() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    /** pattern with its "{}" placeholders filled from args, under "LogManager". */
    public static void info(String pattern, Object... args) {
        logger.log(Log.INFO, Logger2.format(pattern, args));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(Throwable throwable, String tag, String message) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
