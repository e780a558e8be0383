package app.monitor5;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.core.AppContext;

/** The crash monitor's small utilities: text checks, system properties, saved values, files and parcels. */
public final class Codec {
    private static final String PREFS = "BUGLY_COMMON_VALUES";

    /** The handle the code reads before it uses these helpers. */
    public static final com.google.android.gms.internal.ads.bb_2 instance = new com.google.android.gms.internal.ads.bb_2();

    private Codec() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** The system property's value, or "fail" when it can't be read. */
    public static String getSystemProperty(String name) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, name, "fail");
        } catch (Throwable t) {
            return "fail";
        }
    }

    private static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context != null ? context.getSharedPreferences(PREFS, 0) : null;
    }

    public static String readPreference(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getString(key, defaultValue) : defaultValue;
    }

    public static void saveValue(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    /** A reader of the file, or null when it is missing. */
    public static BufferedReader openReader(String dir, String name) throws IOException {
        File file = new File(dir, name);
        return file.exists() ? new BufferedReader(new FileReader(file)) : null;
    }

    /** A map written as a count followed by key and value strings; null for a negative count. */
    public static Map<String, String> readStringMap(Parcel parcel) {
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(parcel.readString(), parcel.readString());
        }
        return map;
    }

    public static Object unmarshall(byte[] data, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
