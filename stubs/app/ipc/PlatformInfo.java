// Stand-in for a piece of the media player library that Play services ads bundles under minified
// names (not served by Maven Central): the device's API level.
package app.ipc;

import android.os.Build;

public final class PlatformInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
