/*
 * Logs formatted messages under the HTTPDNS tag with a level threshold computed once at class
 * load. The short and long named methods for verbose, debug, warn and error all funnel into log,
 * which formats with Locale.US and passes the text to LogcatBridge only when the level reaches the
 * threshold.
 */
package httpdns.log;

import android.util.Log;

import java.util.Locale;

public abstract class HttpDnsLogger {
    public static int logLevel;

    static {
        // Walk down from ERROR while the tag stays loggable; the last loggable level becomes the threshold.
        int level = 7;
        int next = 6;
        // If ERROR, WARN and INFO are loggable but DEBUG is not, the loop ends with result 4 and
        // debug and verbose calls are dropped; if ERROR itself is not loggable, the threshold
        // stays 7 and every shortcut method is filtered out.
        int result;
        while (true) {
            result = level;
            level = next;
            if (level < Log.VERBOSE || !Log.isLoggable("HTTPDNS", level)) {
                break;
            }
            next = level - 1;
        }
        HttpDnsLogger.logLevel = result;
    }

    public static void v(String s, Object... obj) {
        log(Log.VERBOSE, null, s, obj);
    }

    public static void d(String s, Object... obj) {
        log(Log.DEBUG, null, s, obj);
    }

    public static void w(String s, Object... obj) {
        log(Log.WARN, null, s, obj);
    }

    public static void e(String s, Object... obj) {
        log(Log.ERROR, null, s, obj);
    }

    public static void verbose(String s, Object... obj) {
        log(Log.VERBOSE, null, s, obj);
    }

    public static void debug(String s, Object... obj) {
        log(Log.DEBUG, null, s, obj);
    }

    public static void warn(String s, Object... obj) {
        log(Log.WARN, null, s, obj);
    }

    public static void error(String s, Object... obj) {
        log(Log.ERROR, null, s, obj);
    }

    public static void log(int level, Throwable throwable, String s, Object... obj) {
        try {
            // Formatting happens only after the level check, so filtered calls cost no formatting,
            // and a bad format string or argument mismatch is caught and printed instead of
            // reaching the caller.
            if (level >= logLevel) {
                LogcatBridge.printLog(level, String.format(Locale.US, s, obj), throwable);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
