// Stand-in for Play Core's compatibility check before it binds a Play Store service (Google Maven only, not on Maven
// Central): a service of the Play Store can be bound only where the Play Store app is installed.
package compat;

import android.app.Activity;
import android.content.pm.PackageManager;

/** Whether the device can host the Play Store's services. */
public final class ActivityCompatChecker {
    static final String PLAY_STORE_PACKAGE = "com.android.vending";

    private ActivityCompatChecker() {
    }

    /** True when the Play Store app is installed (and enabled) on the device. */
    public static boolean isCompatible(Activity activity) {
        try {
            return activity.getPackageManager().getApplicationInfo(PLAY_STORE_PACKAGE, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
