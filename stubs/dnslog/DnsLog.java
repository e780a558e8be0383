// Stand-in for the HTTP DNS SDK (MSDKDns resolver 4.11.0a) that the app bundles; not on Maven Central.
// The resolving service is not rebuilt: only the members that app.common.EventMapBuilder.initDnsService calls.
package dnslog;

import android.util.Log;

import java.util.Locale;

/** The resolver's printf log; writes to Logcat at level or above (android.util.Log levels). */
public final class DnsLog {
    public static int level = Log.INFO;

    private DnsLog() {
    }

    public static void debug(String format, Object... args) {
        log(Log.DEBUG, format, args);
    }

    public static void info(String format, Object... args) {
        log(Log.INFO, format, args);
    }

    public static void error(String format, Object... args) {
        log(Log.ERROR, format, args);
    }

    private static void log(int priority, String format, Object... args) {
        if (priority >= level) {
            Log.println(priority, "HTTPDNS", String.format(Locale.US, format, args));
        }
    }
}
