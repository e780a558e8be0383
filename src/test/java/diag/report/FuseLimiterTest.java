package diag.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The diagnosis upload fuse (UploadManager.rateLimiter): consecutive failures within six hours, kept across restarts. */
@RunWith(RobolectricTestRunner.class)
public class FuseLimiterTest {
    private static final long HOUR = 3_600_000L;
    private static final String SIGN = "10/" + 6 * HOUR;

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("tddiag_fuse_limiter", Context.MODE_PRIVATE);

    private void store(String sign, int events, long time) {
        prefs.edit().putString("upload_fuse_sign", sign).putInt("upload_fuse_events", events)
                .putLong("upload_fuse_time", time).commit();
    }

    /** A restart: a new limiter over what the last one stored, then one failure. */
    private int eventsAfterFailure() {
        new FuseLimiter(context).recordOutcome(false);
        return prefs.getInt("upload_fuse_events", -1);
    }

    @Test
    public void failuresCountWithinTheWindowAndRestartOutsideIt() {
        long now = System.currentTimeMillis();
        store(SIGN, 5, now - HOUR);
        assertEquals(6, eventsAfterFailure());
        assertEquals(SIGN, prefs.getString("upload_fuse_sign", null));

        store(SIGN, 5, now - 7 * HOUR);
        assertEquals("the last failure is older than the window", 1, eventsAfterFailure());

        store(SIGN, 5, now + HOUR);
        assertEquals("the last failure lies in the future", 1, eventsAfterFailure());

        store("5/1000", 9, now - HOUR);
        assertEquals("counts stored under other settings are dropped", 1, eventsAfterFailure());
    }

    @Test
    public void successClearsTheCountAndWritesNothingWhenThereIsNone() {
        store(SIGN, 4, System.currentTimeMillis());
        FuseLimiter limiter = new FuseLimiter(context);
        limiter.recordOutcome(true);
        assertEquals(0, prefs.getInt("upload_fuse_events", -1));

        prefs.edit().clear().commit();
        new FuseLimiter(context).recordOutcome(true);
        assertFalse(prefs.contains("upload_fuse_events"));
    }
}
