/*
 * Reads the static currentActivity field of the UnityPlayer class by reflection on every call,
 * with no caching.
 */
package activity;

import android.app.Activity;

import httpdns.log.HttpDnsLogger;

public final class UnityActivityProvider extends ActivityProvider {
    public static Class unityPlayerClass;
    static {
        try {
            unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
        } catch (Throwable ignored) {
            unityPlayerClass = null;
        }
    }
    @Override // activity.ActivityProvider
    public final Activity getActivity() {
        try {
            // A null class, missing field or failed cast is caught, logged and turned into a null
            // result.
            return (Activity) unityPlayerClass.getField("currentActivity").get(null);
        } catch (Throwable e) {
            HttpDnsLogger.log(3, e, "Get Activity failed");
            return null;
        }
    }
}
