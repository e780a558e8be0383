/*
 * Keeps one process-wide record of a state for each activity class name and answers which state
 * applies to a given activity. A lookup checks the live states map first, then a name-to-state map
 * built once from the current config snapshot, and last the config's default state. Every public
 * method locks on the single instance, so reads and the lazy build of the config map never
 * interleave.
 */
package ads.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class AdStateManager {

    public static AdStateManager instance;
    public HashMap configMap;
    /**
     * Keyed by an activity's fully qualified class name, as getStateFor computes it; values are
     * read back as AppLog states.
     */
    public final HashMap states = new HashMap();
    /** The same per-activity state map, under the name MapPutTask writes it by. */
    public final HashMap entries = states;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    /**
     * Creates the instance on first use; the class-level lock stops two threads from each building
     * one.
     */
    public static synchronized AdStateManager getInstance() {
        if (instance == null) {
            instance = new AdStateManager();
        }
        return instance;
    }

    /**
     * Shallow copy, so a caller can iterate it while the live map keeps changing.
     */
    public final synchronized HashMap copyStates() {
        return new HashMap(states);
    }

    public final synchronized boolean isActiveFor(Activity activity) {
        return AppLog.ACTIVE == getStateFor(activity);
    }

    public final synchronized boolean isPendingFor(Activity activity) {
        return AppLog.PENDING == getStateFor(activity);
    }

    /**
     * A null activity skips both maps and gets the configured default; an activity found in
     * neither map also falls through to that default.
     */
    public final synchronized AppLog getStateFor(Activity activity) {
        if (activity != null) {
            String name = activity.getClass().getName();
            if (copyStates().containsKey(name)) {
                return (AppLog) copyStates().get(name);
            }
            if (getConfigMap().containsKey(name)) {
                return (AppLog) getConfigMap().get(name);
            }
        }

        return AppLog.fromString(ConfigManager.getInstance().defaultState());
    }

    public final synchronized HashMap getConfigMap() {
        // Built only once: if there is no snapshot or config yet, the empty map stays cached and a
        // later snapshot is never read.
        if (configMap == null) {
            configMap = new HashMap();
            JSONObject config = null;

            ConfigSnapshot snapshot = (ConfigSnapshot) ConfigManager.getInstance().snapshot;
            if (snapshot != null) {
                // The overrides object under the fixed key wins; the snapshot's defaults are used
                // only when that key is absent or does not hold an object.
                config = snapshot.overrides.optJSONObject(ConfigSnapshot.overridesKey);
                if (config == null) {
                    config = snapshot.defaults;
                }
            }

            if (config != null) {
                // LinkedHashMap keeps the entries in the order the config lists its keys; each
                // value is turned into a state by AppLog.fromString.
                LinkedHashMap map = new LinkedHashMap();
                Iterator it = config.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    AppLog state = AppLog.fromString(config.optString(key));
                    map.put(key, state);
                }
                configMap = map;
            }
        }
        return configMap;
    }
}
