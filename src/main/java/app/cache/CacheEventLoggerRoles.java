// Roles of CacheEventLogger that nothing builds or calls, set aside unchanged (out of the build).
package app.cache;

import android.os.SystemClock;

import com.bumptech.glide.c_2;

import java.util.ArrayList;
import java.util.Map;

import app.monitor5.ResultCallback;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Times one admission request from startElapsed and reports it. Each method casts payload to the
 * type it needs.
 */
public final class CacheEventLoggerRoles implements ResultCallback {

    public long startElapsed;
    public boolean reported;

    public Object payload;

    @Override
    public void onStatus(int status) {}

    @Override
    public void onEvent(int eventId, boolean success, String message) {
        long duration = SystemClock.elapsedRealtime() - startElapsed;
        // The label is "realtime" once reportAdmission has run and "cache" before that.
        String method = reported ? "realtime" : "cache";
        ArrayList cb = (ArrayList) payload;
        c_2.h(cb, success, duration, method, message);
        c_2.g(cb, success);
    }

    /**
     * Reports an admission result and its timing cost once.
     *
     * @param reason the admission result to report
     */
    public void reportAdmission(String reason) {
        // Only the first call reports. The flag is set before the try, so a report that fails is
        // never retried.
        if (reported) return;
        reported = true;
        try {
            // The cost is clamped at zero. For example, startElapsed 1000 and now 1250 gives
            // "250", and a start later than now gives "0".
            Map<String, String> extras = MapsKt.plus(
                (Map<String, String>) payload,
                MapsKt.mapOf(
                    new Pair("admission_result", reason),
                    new Pair(
                        "admission_cost_ms",
                        String.valueOf(Math.max(0L, SystemClock.elapsedRealtime() - startElapsed)))));
            c_2.n("AdmissionResult", extras);
        } catch (Exception ignored) {}
    }
}
