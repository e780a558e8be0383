/*
 * Supplies SharedPreferences through one shared instance. A delegate, when set, takes every
 * request; otherwise the Context is asked directly. getPrefs caches the VelleVel_SP store.
 */
package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.bugly.common.sp.ISharedPreferencesProvider;

public final class PrefsProvider
        implements ISharedPreferencesProvider {

    public static PrefsProvider instance;
    public ISharedPreferencesProvider delegate;
    public SharedPreferences prefs;

    public static PrefsProvider getInstance() {
        if (instance == null) {
            synchronized (PrefsProvider.class) {
                if (instance == null) {
                    PrefsProvider p = new PrefsProvider();
                    p.delegate = null;
                    p.prefs = null;
                    instance = p;
                }
            }
        }
        return instance;
    }

    public final SharedPreferences getPrefs(Context ctx) {
        // If no Context was available, the cached value stays null and the lookup is tried again
        // on the next call.
        if (prefs == null) {
            prefs = getSharedPreferences(ctx, "VelleVel_SP", true);
        }
        return prefs;
    }

    @Override // ISharedPreferencesProvider
    public final SharedPreferences getSharedPreferences(Context ctx, String name, boolean multiProcess) {
        ISharedPreferencesProvider delim = delegate;
        if (delim != null) {
            return delim.getSharedPreferences(ctx, name, multiProcess);
        }
        if (ctx != null) {
            // 4 is Context.MODE_MULTI_PROCESS and 0 is MODE_PRIVATE. With neither a delegate nor a
            // Context, the result is null.
            return ctx.getSharedPreferences(name, multiProcess ? 4 : 0);
        }
        return null;
    }
}
