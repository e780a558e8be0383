package com.ixtatix.huya.star.log;

import android.util.Log;

import java.util.Locale;

/**
 * Log of the OStar device-id SDK, written to android.util.Log under the tag "OStar".
 */
public final class StarLogger {
    private static final String TAG = "OStar";

    private StarLogger() {
    }

    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void exception(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
