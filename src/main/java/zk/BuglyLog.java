package zk;

import android.util.Log;

import jq.Log2;

/** The crash monitor's tagged log lines (printf-style), written to the same log as jq.Log2. */
public final class BuglyLog {
    private BuglyLog() {
    }

    public static boolean warn(String tag, String pattern, Object... args) {
        return Log2.write(Log.WARN, tag + ": " + pattern, args);
    }

    public static boolean debug(String tag, String pattern, Object... args) {
        return Log2.write(Log.DEBUG, tag + ": " + pattern, args);
    }

    /** An error line under the tag, then the throwable's stack trace. */
    public static boolean logError(String tag, Throwable throwable, String pattern, Object... args) {
        return Log2.write(Log.ERROR, tag + ": " + pattern, args)
                && Log2.write(Log.ERROR, Log.getStackTraceString(throwable));
    }
}
