package netlog;

import android.util.Log;

/** The network stack's log: warn with a cause, and formatted info/debug lines (instance). */
public final class NetLog {
    public static final NetLog instance = new NetLog();

    private NetLog() {
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public void info(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
