package ads.bridge;

import android.util.Log;

/** The bridge's log: each line goes to the Android log under its tag. */
public final class SdkLog {

    private SdkLog() {
    }

    public static void debug(String tag) {
        Log.d(tag, "");
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String subTag, String message, boolean debugOnly) {
        if (debugOnly) {
            Log.d(tag, subTag + ": " + message);
        } else {
            Log.i(tag, subTag + ": " + message);
        }
    }

    public static void error(String tag, String subTag, String message, Throwable throwable, Object extra, boolean fatal) {
        ResultCallback.report(tag, subTag + ": " + message, throwable, fatal);
    }
}
