package logging;

import android.util.Log;

/**
 * A logger: each one writes through log(int, String) at an android.util.Log priority (3 DEBUG to
 * 6 ERROR); the leveled forms format "{}" placeholders with their arguments in order.
 * INSTANCE (also read as instance, logger, output and L) is the monitoring code's shared logger,
 * whose calls name the tag first and join the rest into the message.
 */
public interface Logger2 {
    Logger2 INSTANCE = new Shared();
    Logger2 instance = INSTANCE;
    Logger2 logger = INSTANCE;
    Logger2 output = INSTANCE;
    Logger2 L = INSTANCE;

    /** Debug switches that callers check before building costly messages; off in a release. */
    boolean debug = false;
    boolean debugEnabled = false;
    boolean verbose = false;
    /** The level the shared logger logs from (android.util.Log levels). */
    int logLevel = android.util.Log.INFO;
    boolean DEBUG = false;

    void log(int priority, String message);

    /** Replaces each "{}" of pattern with the next argument; arguments left over are dropped. */
    static String format(String pattern, Object... args) {
        if (pattern == null || args == null) {
            return pattern;
        }
        StringBuilder builder = new StringBuilder();
        int start = 0;
        for (Object arg : args) {
            int at = pattern.indexOf("{}", start);
            if (at < 0) {
                break;
            }
            builder.append(pattern, start, at).append(arg);
            start = at + 2;
        }
        return builder.append(pattern.substring(start)).toString();
    }

    /** Writes the strings after the tag, joined, under the tag args[0]. */
    static void printTagged(int priority, String... args) {
        if (args == null || args.length == 0) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 1; i < args.length; i++) {
            builder.append(args[i]);
        }
        Log.println(priority, String.valueOf(args[0]), builder.toString());
    }

    default void logRaw(int priority, String message) {
        log(priority, message);
    }

    default void logFormatted(int priority, String pattern, Object... args) {
        log(priority, format(pattern, args));
    }

    default void error(String message) {
        log(Log.ERROR, message);
    }

    default void error(String message, Throwable throwable) {
        log(Log.ERROR, message + "\n" + Log.getStackTraceString(throwable));
    }

    default void warn(String message) {
        log(Log.WARN, message);
    }

    default void warn(String pattern, Object arg) {
        log(Log.WARN, format(pattern, arg));
    }

    default void warn(String pattern, Object arg1, Object arg2) {
        log(Log.WARN, format(pattern, arg1, arg2));
    }

    default void warn(String message, Throwable throwable) {
        log(Log.WARN, message + "\n" + Log.getStackTraceString(throwable));
    }

    default void info(String message) {
        log(Log.INFO, message);
    }

    default void info(String pattern, Object arg) {
        log(Log.INFO, format(pattern, arg));
    }

    default void info(String pattern, Object arg1, Object arg2) {
        log(Log.INFO, format(pattern, arg1, arg2));
    }

    default void debug(String message) {
        log(Log.DEBUG, message);
    }

    default void debug(String pattern, Object arg1, Object arg2) {
        log(Log.DEBUG, format(pattern, arg1, arg2));
    }

    default void debug(String pattern, Object... args) {
        log(Log.DEBUG, format(pattern, args));
    }

    default void debug(String message, Throwable throwable) {
        log(Log.DEBUG, message + "\n" + Log.getStackTraceString(throwable));
    }

    // The tag-first forms of the shared logger.

    default void v(String... args) {
        printTagged(Log.VERBOSE, args);
    }

    default void d(String... args) {
        printTagged(Log.DEBUG, args);
    }

    default void logDebug(String... args) {
        printTagged(Log.DEBUG, args);
    }

    default void i(String... args) {
        printTagged(Log.INFO, args);
    }

    default void logInfo(String... args) {
        printTagged(Log.INFO, args);
    }

    default void logMessage(String... args) {
        printTagged(Log.INFO, args);
    }

    default void logAll(String... args) {
        printTagged(Log.INFO, args);
    }

    /** Writes each string after the tag as its own line. */
    default void logLines(String... args) {
        for (int i = 1; i < args.length; i++) {
            printTagged(Log.INFO, args[0], args[i]);
        }
    }

    default void w(String... args) {
        printTagged(Log.WARN, args);
    }

    default void e(String... args) {
        printTagged(Log.ERROR, args);
    }

    default void error(String... args) {
        printTagged(Log.ERROR, args);
    }

    default void logError(String... args) {
        printTagged(Log.ERROR, args);
    }

    default void error(String tag, String message, Throwable throwable) {
        printTagged(Log.ERROR, tag, message, "\n", Log.getStackTraceString(throwable));
    }

    default void logError(String tag, Throwable throwable) {
        printTagged(Log.ERROR, tag, Log.getStackTraceString(throwable));
    }

    default void logError(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    default void errorWithStack(String tag, Throwable throwable) {
        logError(tag, throwable);
    }

    default void exception(String tag, Throwable throwable) {
        logError(tag, throwable);
    }

    default void exception(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    default void logThrowable(String tag, Throwable throwable) {
        logError(tag, throwable);
    }

    default void logThrowable(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    /** Writes message and the throwable's stack trace at priority. */
    default void log(int priority, Throwable throwable, String message) {
        log(priority, message + "\n" + Log.getStackTraceString(throwable));
    }

    /** The shared logger: the leveled forms take the tag first and join the rest as the message. */
    final class Shared implements Logger2 {
        static final String TAG = "VelleVel";

        @Override
        public void log(int priority, String message) {
            Log.println(priority, TAG, message);
        }

        private static String join(Object... args) {
            StringBuilder builder = new StringBuilder();
            for (Object arg : args) {
                builder.append(arg);
            }
            return builder.toString();
        }

        @Override
        public void error(String tag, Throwable throwable) {
            logError(tag, throwable);
        }

        @Override
        public void warn(String tag, Object message) {
            Log.println(Log.WARN, tag, String.valueOf(message));
        }

        @Override
        public void warn(String tag, Object first, Object second) {
            Log.println(Log.WARN, tag, join(first, second));
        }

        @Override
        public void warn(String tag, Throwable throwable) {
            Log.println(Log.WARN, tag, Log.getStackTraceString(throwable));
        }

        @Override
        public void info(String tag, Object message) {
            Log.println(Log.INFO, tag, String.valueOf(message));
        }

        @Override
        public void info(String tag, Object first, Object second) {
            Log.println(Log.INFO, tag, join(first, second));
        }

        @Override
        public void debug(String tag, Object first, Object second) {
            Log.println(Log.DEBUG, tag, join(first, second));
        }

        @Override
        public void debug(String tag, Object... messages) {
            Log.println(Log.DEBUG, tag, join(messages));
        }

        @Override
        public void debug(String tag, Throwable throwable) {
            Log.println(Log.DEBUG, tag, Log.getStackTraceString(throwable));
        }
    }
}
