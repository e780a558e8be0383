/*
 * Holds a wake lock's binder, tag and flags, and serializes it by adding the flags to the JSON
 * built by the base operation.
 */
package app.monitor5;

import android.os.IBinder;

import logging.Logger2;

import org.json.JSONObject;

public final class WakeLockInfo extends AlarmOperation {

    private static final String TAG = "WakeLockInfo";
    public IBinder binder;
    public String tag;
    public int flags;

    @Override
    public JSONObject toJson(long currMs) {
        JSONObject json = super.toJson(currMs);
        // If put fails, the error is logged and the base JSON is returned without flags.
        try {
            json.put("flags", flags);
        } catch (Throwable tr) {
            Logger2.instance.error(TAG, tr);
        }
        return json;
    }

}
