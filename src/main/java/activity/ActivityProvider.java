/*
 * Chooses, once at class load, one shared Activity provider by probing the Cocos2dxActivity,
 * UnityPlayer and GameActivity classes in that order; the base class, which returns null, is the
 * fallback.
 */
package activity;

import android.app.Activity;

public class ActivityProvider {
    public static final ActivityProvider provider;

    static
    {
        // Picks the first game engine whose activity class is present, else a provider returning null.
        Class activityClass = CocosActivityProvider.activityClass;
        ActivityProvider provider0 = (activityClass == null)? null: new CocosActivityProvider();
        if(provider0 == null)
        {
            activityClass = UnityActivityProvider.unityPlayerClass;
            provider0 = (activityClass == null)? null: new UnityActivityProvider();
            if(provider0 == null)
            {
                activityClass = UnrealActivityProvider.gameActivityClass;
                provider0 = (activityClass == null)? null: new UnrealActivityProvider();
                if(provider0 == null)
                    provider0 = new ActivityProvider();
            }
        }
        // Reading each subclass's static field runs that subclass's static initializer, which does
        // the Class.forName probe.
        provider = provider0;
    }

    /**
     * Fallback result when no probed class loaded, so callers must handle a null Activity.
     */
    public Activity getActivity() {
        return null;
    }

}
