package io.bidmachine.util;

/** Stand-in for the BidMachine SDK (preference helpers) (SharedPreferenceUtilsKt; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class SharedPreferenceUtilsKt {
    private SharedPreferenceUtilsKt() {
    }

    /** The long under key, or the default when the key is absent or holds another type. */
    public static long optLong(android.content.SharedPreferences preferences, String key, long defaultValue) {
        try {
            return preferences.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** The string under key, or the default when absent or of another type. */
    public static String optStringOrNull(android.content.SharedPreferences preferences, String key, String defaultValue) {
        try {
            return preferences.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** Stores the value under key, or removes the key when the value is null. */
    public static void putStringOrRemove(android.content.SharedPreferences preferences, String key, String value) {
        android.content.SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    public static int optInt(android.content.SharedPreferences preferences, String key, int defaultValue) {
        try {
            return preferences.getInt(key, defaultValue);
        } catch (ClassCastException notInt) {
            return defaultValue;
        }
    }

    public static void remove(android.content.SharedPreferences preferences, String key) {
        preferences.edit().remove(key).apply();
    }

    /** Stores the value under key, or removes the key when the value is null. */
    public static void putIntOrRemove(android.content.SharedPreferences preferences, String key, Integer value) {
        android.content.SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putInt(key, value);
        }
        editor.apply();
    }

    public static void putLongOrRemove(android.content.SharedPreferences preferences, String key, Long value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putLong(key, value).apply();
        }
    }
}
