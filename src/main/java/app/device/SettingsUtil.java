package app.device;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own settings, kept in its settings file "app_acc_sp" (the file SettingsActivity, LanguageManager and GameIdentity read). */
public final class SettingsUtil {
    private SettingsUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_acc_sp", Context.MODE_PRIVATE);
    }

    /** The stored text, or null when the key was never set. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
