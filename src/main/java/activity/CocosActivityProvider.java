/*
 * Finds the current Activity by calling the static getContext method of the Cocos2dxActivity class
 * by reflection, and caches it once it is an Activity.
 */
package activity;

import android.app.Activity;
import android.content.Context;

import httpdns.log.HttpDnsLogger;

public final class CocosActivityProvider extends ActivityProvider {
    public static Class activityClass;
    /**
     * Cached once found, so later calls skip reflection.
     */
    public Activity activity;
    static {
        try {
            activityClass = Class.forName("org.cocos2dx.lib.Cocos2dxActivity");
        } catch (Throwable ignored) {
            activityClass = null;
        }
    }
    @Override // activity.ActivityProvider
    public final Activity getActivity() {
        Activity activity = this.activity;
        if (activity != null) {
            return activity;
        }
        try {
            // Static call with a null receiver; a context that is not an Activity is not cached,
            // so the next call tries again and this one returns null.
            Context context = (Context) activityClass.getMethod("getContext", null).invoke(null, null);
            if (context instanceof Activity) {
                this.activity = (Activity) context;
            }
        } catch (Throwable e) {
            HttpDnsLogger.log(3, e, "Get Activity failed");
        }
        return this.activity;
    }
}
