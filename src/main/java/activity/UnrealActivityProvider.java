/*
 * Calls the static Get method of the GameActivity class by reflection on every call to obtain the
 * current Activity, with no caching.
 */
package activity;

import android.app.Activity;

import httpdns.log.HttpDnsLogger;

public final class UnrealActivityProvider extends ActivityProvider {
    public static Class gameActivityClass;
    static {
        try {
            gameActivityClass = Class.forName("com.epicgames.ue4.GameActivity");
        } catch (Throwable ignored) {
            gameActivityClass = null;
        }
    }
    @Override // activity.ActivityProvider
    public final Activity getActivity() {
        try {
            // A null class, missing method or failed cast is caught, logged and turned into a null
            // result.
            return (Activity) gameActivityClass.getMethod("Get", null).invoke(null, null);
        } catch (Throwable e) {
            HttpDnsLogger.log(3, e, "Get Activity failed");
            return null;
        }
    }
}
