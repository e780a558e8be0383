// Stand-in: the Bugly crash SDK's internal log (printf-style messages under one tag) and its
// permission check.
package buglylog;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.util.Locale;

public final class Log2 {
    public static final String TAG = "CrashReport";

    private Log2() {
    }

    private static String format(String pattern, Object... args) {
        if (args == null || args.length == 0) {
            return pattern;
        }
        try {
            return String.format(Locale.US, pattern, args);
        } catch (RuntimeException e) {
            return pattern;
        }
    }

    public static void warn(String pattern, Object... args) {
        Log.w(TAG, format(pattern, args));
    }

    public static void info(String pattern, Object... args) {
        Log.i(TAG, format(pattern, args));
    }

    public static void debug(String pattern, Object... args) {
        Log.d(TAG, format(pattern, args));
    }

    /** 0 (PERMISSION_GRANTED) when this process holds the permission, else -1. */
    public static int checkPermission(Context context, String permission) {
        if (context == null || permission == null) {
            return -1;
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
