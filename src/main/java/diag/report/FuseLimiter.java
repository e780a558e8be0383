/*
 * Counts upload failures within a six-hour window and persists the count and the last event time
 * in the tddiag_fuse_limiter preferences. Stored values are reloaded only when the saved sign,
 * "10/" followed by the window length, still matches, so changing either part resets the counters.
 * A success clears the count. A failure increments it, restarting from one when the previous event
 * is a full window old or lies in the future.
 */
package diag.report;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class FuseLimiter {
    public final SharedPreferences prefs;
    public int events;
    public long lastEventTime;
    /**
     * Six hours is 21600000 ms, so the stored sign is 10/21600000.
     */
    public final long windowMillis = TimeUnit.HOURS.toMillis(6L);

    /**
     * The upload manager's settings: the fuse policy (10 failures in a 6-hour window) that the task
     * store's checks are handed. It reads and keeps no counts; the counting fuse is the manager's
     * rateLimiter.
     */
    public static final FuseLimiter DEFAULT = new FuseLimiter();

    /**
     * Leaves events and lastEventTime at zero and loads nothing.
     */
    private FuseLimiter() {
        this.prefs = null;
    }

    public FuseLimiter(Context context) {
        SharedPreferences sp = context.getSharedPreferences("tddiag_fuse_limiter", 0);
        Intrinsics.checkNotNullExpressionValue(sp, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        this.prefs = sp;
        loadFuses();
        String message = "FuseLimiter upload_fuse events=" + this.events + " time=" + this.lastEventTime;
        Intrinsics.checkNotNullParameter(message, "msg");
    }

    private void loadFuses() {
        try {
            String sign = "10" + '/' + this.windowMillis;
            String preSign = this.prefs.getString("upload_fuse_sign", null);
            if (Intrinsics.areEqual(sign, preSign)) {
                this.events = this.prefs.getInt("upload_fuse_events", 0);
                this.lastEventTime = this.prefs.getLong("upload_fuse_time", 0L);
            } else {
                this.events = 0;
                this.lastEventTime = 0;
            }
        } catch (ClassCastException e) {
            this.events = 0;
            this.lastEventTime = 0;
        }
    }

    public void recordOutcome(boolean success) {
        long now_time = this.windowMillis;
        if (success) {
            // A success with no recorded failures returns early and skips the preference write.
            if (this.events == 0) {
                return;
            }
            this.events = 0;
            this.lastEventTime = System.currentTimeMillis();
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.events > 0) {
                long last = this.lastEventTime;
                // Example: last failure at time t and now exactly t plus six hours gives last +
                // window <= now, so the count restarts and this failure makes it 1. A last time
                // ahead of now, as after the clock is set back, restarts the count too.
                if (last > currentTimeMillis || last + now_time <= currentTimeMillis) {
                    this.events = 0;
                    this.lastEventTime = currentTimeMillis;
                }
            }
            this.events++;
            this.lastEventTime = currentTimeMillis;
        }
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("upload_fuse_sign", "10" + '/' + now_time).putInt("upload_fuse_events", this.events).putLong("upload_fuse_time", this.lastEventTime).apply();
    }
}
