package ads.bridge;

import android.util.Log;

/**
 * Shared helpers of the ad bridge (JsBridgeHandlers extends it, AdLoadTask holds one). Only the
 * members a compiling caller uses are written here; others add theirs.
 */
public class ResultCallback {

    /** A listener wrapper's own failure is logged and never reaches the app's listener. */
    public static void report(String tag, String message, Throwable throwable, boolean fatal) {
        if (fatal) {
            Log.wtf(tag, message, throwable);
        } else {
            Log.e(tag, message, throwable);
        }
    }
}
