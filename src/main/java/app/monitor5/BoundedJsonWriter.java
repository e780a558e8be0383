package app.monitor5;

import android.content.Context;
import android.content.pm.PackageInfo;

import text.font.ThreadUtil;
import zennenix.MonitorConfig;

/** The app version and process name that the monitor's metrics carry. */
public final class BoundedJsonWriter {
    /** The app's version name, read from the package once the monitor has its application ("" until then). */
    public static String version = readVersion(MonitorConfig.INSTANCE.getApplication());

    private BoundedJsonWriter() {
    }

    private static String readVersion(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * This process's name; with no name known, the package name of the context. Reads the version
     * from the context too while it is still unknown.
     */
    public static String processName(Context context) {
        String name = ThreadUtil.processName();
        if ((name == null || name.isEmpty()) && context != null) {
            name = context.getPackageName();
        }
        if (version.isEmpty()) {
            version = readVersion(context);
        }
        return name != null ? name : "";
    }

    /** The monitor's shared random source (sampling of records). */
    public static final java.util.Random random = new java.util.Random();

    /** Reads the app version from the context while it is still unknown. */
    public static void init(Context context) {
        if (version.isEmpty() && context != null) {
            version = readVersion(context);
        }
    }
}
