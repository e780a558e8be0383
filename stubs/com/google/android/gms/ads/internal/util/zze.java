// Stand-in for Google Mobile Ads' internal logger (Play services ads is not served): its lines go to Log.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
    private static final String TAG = "Ads";

    /** The log level the ads library writes from. */
    public static int zza = android.util.Log.INFO;

    private zze() {
    }

    public static void zzb(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
