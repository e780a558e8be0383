package app.monitor5;

import android.os.Build;

/** The device's API level, as the monitors ask for it. */
public final class VersionHelper {
    public static final VersionHelper instance = new VersionHelper();

    public int sdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
