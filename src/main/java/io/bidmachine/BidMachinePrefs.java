/*
 * Holds one shared SharedPreferences instance named BidMachinePref, plus a helper that reads an
 * optional long from it.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import io.bidmachine.internal.SharedLock;
import io.bidmachine.util.SharedPreferenceUtilsKt;

public abstract class BidMachinePrefs {
    public static SharedPreferences preferences;
    public static final SharedLock lock = new SharedLock();

    public static SharedPreferences getPreferences(Context context) {
        // The first caller's context opens the file in mode 0 (private). Later calls return the
        // cached instance and ignore their context.
        if (preferences == null) {
            preferences = context.getSharedPreferences("BidMachinePref", 0);
        }
        return preferences;
    }

    // Returns null when the key is absent (stored as -1)
    public static Long getLongOrNull(SharedPreferences sharedPreferences, String str) {
        long optLong = SharedPreferenceUtilsKt.optLong(sharedPreferences, str, -1L);
        // A key that really holds -1 also comes back as null.
        if (optLong != -1) {
            return Long.valueOf(optLong);
        }
        return null;
    }
}
