// Stand-in for Play Core's service-connection logger (Google Maven only, not on Maven Central).
package connection;

import android.util.Log;

import java.util.Locale;

/** Writes a connection's log lines to Logcat under its tag. */
public final class ConnectionLogger {
    private final String tag;

    public ConnectionLogger(String tag) {
        this.tag = tag;
    }

    public void log(String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }
}
