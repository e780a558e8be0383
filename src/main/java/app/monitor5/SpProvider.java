/*
 * Process-wide source of SharedPreferences: getInstance creates the single instance lazily,
 * getSharedPreferences delegates to provider when one is set and otherwise opens preferences from
 * the Context, and getPrefs caches one named file.
 */
package app.monitor5;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.bugly.common.sp.ISharedPreferencesProvider;

public final class SpProvider implements ISharedPreferencesProvider {
    public static SpProvider instance = null;
    public ISharedPreferencesProvider provider;
    public SharedPreferences prefs;

    public SpProvider() {
        this.provider = null;
        this.prefs = null;
    }

    public static SpProvider getInstance() {
        if (instance == null) {
            synchronized (SpProvider.class) {
                if (instance == null) {
                    instance = new SpProvider();
                }
            }
        }
        return instance;
    }

    public final SharedPreferences getPrefs(Context context) {
        // A null result is not cached, so a later call with a usable context retries.
        if (prefs == null) {
            prefs = getSharedPreferences(context, "VelleVel_SP", true);
        }
        return prefs;
    }

    @Override
    public final SharedPreferences getSharedPreferences(Context context, String name, boolean multiProcess) {
        if (provider != null) {
            return provider.getSharedPreferences(context, name, multiProcess);
        }
        if (context != null) {
            // 4 is MODE_MULTI_PROCESS and 0 is MODE_PRIVATE.
            return context.getSharedPreferences(name, multiProcess ? 4 : 0);
        }
        // With no provider and no context there is nothing to open, so callers get null.
        return null;
    }
}
