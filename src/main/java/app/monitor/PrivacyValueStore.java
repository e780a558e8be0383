package app.monitor;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.AppUtils;
import logging.Logger2;
import strings.StringUtils;

/**
 * The monitor's stored device values ("VelleVel_Privacy"): DeviceInfo2 reads the manufacturer and
 * model from here and stores the Build value on first use (moved here from app.monitor4.MonitorHub,
 * where these two statics stood among unrelated merged roles).
 */
public final class PrivacyValueStore {
    private PrivacyValueStore() {
    }

    public static String readValue(String key) {
        SharedPreferences sp = PrefsProvider.getInstance().getPrefs(AppUtils.getApplicationContext());
        String value = null;
        if (sp != null) {
            value = sp.getString(key, null);
        }

        Logger2.L.logDebug("VelleVel_Privacy", StringUtils.concat("readValue, key: ", key, ", value: ", value));
        return value;
    }

    /**
     * Blank keys or values are skipped entirely and nothing is written. apply() persists
     * asynchronously.
     */
    public static void writeValue(String key, String value) {
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
            SharedPreferences sp = PrefsProvider.getInstance().getPrefs(AppUtils.getApplicationContext());
            if (sp != null) {
                sp.edit().putString(key, value).apply();
            }

            Logger2.L.logDebug("VelleVel_Privacy", StringUtils.concat("writeValue, key: ", key, ", value: ", value));
        }
    }
}
