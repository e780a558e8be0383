package app.monitor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The ids that tie reports to one launch: launchId is made once per launch by the main process,
 * which stores it as "vellevel_trace_id" (RangeChecks.initLaunchTrace) so that the app's other
 * processes report the same one; processLaunchId is new in every process.
 */
public final class Utils {
    public static final String launchId = UUID.randomUUID().toString();
    public static final String processLaunchId = UUID.randomUUID().toString();

    private Utils() {
    }

    public static String getLaunchId(Context context) {
        if (context == null || context.getPackageName().equals(Application.getProcessName())) {
            return launchId;
        }
        SharedPreferences prefs = PrefsProvider.getInstance().getPrefs(context);
        String stored = prefs != null ? prefs.getString("vellevel_trace_id", null) : null;
        return TextUtils.isEmpty(stored) ? launchId : stored;
    }

    /** A new random session id. */
    public static String generateSessionId() {
        return UUID.randomUUID().toString();
    }
}
