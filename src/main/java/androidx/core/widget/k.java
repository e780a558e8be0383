package androidx.core.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * The payment and billing code's log call: J(important, tag, format, args...) fills each "{}" of
 * the format with the next argument; a Throwable left over as the last argument is logged with
 * its stack. Important lines go out at warn level, the others at error level.
 */
public final class k {

    /**
     * Host takeover mode of the reporting SDK: while set, the host app reports directly
     * (DirectReporter) and Beacon is not started on its own. Off unless the host sets it.
     */
    public static volatile boolean d;

    private k() {
    }

    public static void J(boolean important, String tag, String format, Object... args) {
        // Kotlin callers pass their arguments as one array: open it up.
        if (args != null && args.length == 1 && args[0] instanceof Object[]) {
            args = (Object[]) args[0];
        }
        if (args == null) {
            args = new Object[0];
        }
        StringBuilder sb = new StringBuilder();
        int next = 0;
        int from = 0;
        String text = format == null ? "" : format;
        while (true) {
            int at = text.indexOf("{}", from);
            if (at < 0 || next >= args.length) {
                break;
            }
            sb.append(text, from, at).append(args[next++]);
            from = at + 2;
        }
        sb.append(text.substring(from));
        Throwable error = next < args.length && args[args.length - 1] instanceof Throwable
                ? (Throwable) args[args.length - 1] : null;
        Log.println(important ? Log.WARN : Log.ERROR, tag,
                error == null ? sb.toString() : sb + "\n" + Log.getStackTraceString(error));
    }

    /**
     * A Google Pay precondition failed at {@code where} (GooglePayChannel2's init checks and pay, right
     * after J logged it): a debuggable build shows the failing check as a toast on the main thread;
     * other builds keep only the log line.
     */
    public static void x(Context context, String where) {
        if (context == null || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(app, "GooglePay: " + where, Toast.LENGTH_SHORT).show());
    }

    /**
     * One package's line of the Google Play environment log (GooglePlayEnvCheckTask): its version and
     * whether it is enabled, or that it is not installed. {@code caller} is the package asking.
     */
    public static String g(PackageManager packageManager, String caller, String packageName) {
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            boolean enabled = info.applicationInfo == null || info.applicationInfo.enabled;
            return packageName + " installed, version=" + info.versionName + " (" + info.getLongVersionCode()
                    + "), enabled=" + enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return packageName + " not installed";
        }
    }
}
