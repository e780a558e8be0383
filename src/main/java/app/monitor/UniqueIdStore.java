/*
 * Resolves and caches one device identifier through a shared instance. resolveUniqueId returns the
 * first non-empty value from these sources, in order: the explicit id, the in-memory cache, the
 * device-id preferences, the last saved id, and finally a fresh random UUID. It never stores what
 * it returns. Only saveUniqueId and setReportAppId change the cache, and only saveUniqueId writes
 * to preferences.
 */
package app.monitor;

import android.content.SharedPreferences;
import android.text.TextUtils;

import hd.ProbeState;

import java.util.UUID;

public final class UniqueIdStore {
    public static UniqueIdStore instance;
    public String uniqueId = null;

    public UniqueIdStore() {
        uniqueId = null;
    }

    public static UniqueIdStore getInstance() {
        if (instance == null) {
            // The int constructor leaves uniqueId null, so the shared instance starts with an
            // empty string instead.
            UniqueIdStore store = new UniqueIdStore(0);
            store.uniqueId = "";
            instance = store;
        }
        return instance;
    }

    public String resolveUniqueId(String deviceId, SharedPreferences sharedPreferences,
                           SharedPreferences deviceIdPreferences) {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        if (!TextUtils.isEmpty(uniqueId)) {
            return uniqueId;
        }

        // Fall back to the stored device id, then the android id
        String dId = null;
        if (deviceIdPreferences != null) {
            dId = deviceIdPreferences.getString("deviceId", "");
            if (TextUtils.isEmpty(dId)) {
                // The "androidid" key is read only when "deviceId" is absent or empty.
                dId = deviceIdPreferences.getString("androidid", "");
            }
        }
        if (!TextUtils.isEmpty(dId)) {
            return dId;
        }

        String da = null;
        if (sharedPreferences != null) {
            da = sharedPreferences.getString("last_save_unique_id", "");
        }
        if (!TextUtils.isEmpty(da)) {
            return da;
        }

        // Removing the four hyphens leaves 32 hex characters. This id is neither cached nor
        // persisted here.
        String dbId = UUID.randomUUID().toString();
        if (!TextUtils.isEmpty(dbId)) {
            dbId = dbId.replaceAll("-", "");
        }
        return dbId;
    }

    public void saveUniqueId(String uniqueId, SharedPreferences sharedPreferences,
                             SharedPreferences deviceIdPreferences) {
        // Empty ids and ids equal to the cached one are ignored, so repeated saves do not rewrite
        // preferences.
        if (TextUtils.isEmpty(uniqueId) || TextUtils.equals(this.uniqueId, uniqueId)) {
            return;
        }

        this.uniqueId = uniqueId;
        if (sharedPreferences != null) {
            // apply() writes asynchronously. The same id goes to both stores, so either fallback
            // in resolveUniqueId finds it later.
            sharedPreferences.edit().putString("last_save_unique_id", this.uniqueId)
                             .apply();
        }

        if (deviceIdPreferences != null) {
            deviceIdPreferences.edit().putString("deviceId", this.uniqueId)
                               .apply();
        }
    }

    public void setReportAppId(String reportAppId) {
        if (reportAppId == null || "".equals(reportAppId)) {
            ProbeState.log("set report app src empty");
            return;
        }
        // Only the part before the first '&' is kept, e.g. "abc&x=1" yields "abc". A leading '&'
        // leaves an empty first part, which is rejected.
        String pArray[] = reportAppId.split("&");
        String uniqueId0 = pArray.length > 0 ? pArray[0] : null;
        if (uniqueId0 == null || "".equals(uniqueId0)) {
            ProbeState.log("set report app Id empty");
            return;
        }

        // Only the in-memory cache is set here. Nothing is written to preferences.
        this.uniqueId = uniqueId0;
    }

    public UniqueIdStore(int i) {
    }
}
