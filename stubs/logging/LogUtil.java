// Stand-in for the config/log module of the SDKs that app.common.EventMapBuilder.initDnsService starts (bundled by
// the app, not on Maven Central): only the members the app calls.
package logging;

import android.util.Log;

import java.util.Locale;

/** The SDK log: set up once with the default configuration's log settings; writes to Logcat. */
public final class LogUtil {
    public static boolean initialized;
    public static settings.LogSettings settings;

    private LogUtil() {
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }
}
