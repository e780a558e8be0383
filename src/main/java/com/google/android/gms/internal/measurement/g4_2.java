package com.google.android.gms.internal.measurement;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/**
 * Locale helpers of the app under their short name.
 */
public final class g4_2 {
    private g4_2() {
    }

    /**
     * The device's system locale, read from the system configuration rather than from the app's
     * own locale; the JVM default when the system configuration has none.
     */
    public static Locale x() {
        try {
            Locale locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
            if (locale != null) {
                return locale;
            }
        } catch (RuntimeException e) {
            // Falls back below.
        }
        return Locale.getDefault();
    }

    /** The system locale's language tag (e.g. "en-US"), sent as the device's language. */
    public static String t() {
        return x().toLanguageTag();
    }
}
