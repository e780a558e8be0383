package splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;
import org.junit.Test;

/** The splash ad gate: shows per day window and per interval, the legacy record, and the switch config. */
public class SplashFrequencyTest {
    private static final long HOUR = 3_600_000L;
    private final SplashFrequencyUtil util = SplashFrequencyUtil.INSTANCE;

    private static long todayAt(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.MARCH, 10, hour, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void showsAreLimitedPerIntervalAndPerDay() {
        // 2 shows a day, 1 show an hour.
        Frequency frequency = new Frequency(1, 2, 3600.0, 1);
        long now = todayAt(9);
        SplashFrequencyRecord record = new SplashFrequencyRecord(Collections.emptyMap(), Collections.emptyList());
        assertTrue(util.hasQuota(frequency, record, now));

        record = util.recordHit(frequency, record, now);
        assertFalse("second show within the hour", util.hasQuota(frequency, record, now + HOUR / 2));
        assertTrue(util.hasQuota(frequency, record, now + 2 * HOUR));

        record = util.recordHit(frequency, record, now + 2 * HOUR);
        assertFalse("third show of the day", util.hasQuota(frequency, record, now + 4 * HOUR));
        assertTrue("a new day", util.hasQuota(frequency, record, now + 24 * HOUR));
    }

    @Test
    public void legacyRecordCountsOnItsDayAndBadRecordsAreRefused() {
        long hit = todayAt(8);
        SplashFrequencyRecord record = util.loadRecord(null, "{\"stepHasHitTimes\":2,\"latestHitTime\":" + hit + "}");
        assertEquals(Collections.singletonMap(util.formatDate(hit, TimeZone.getDefault()), 2), record.getDays());
        assertEquals(Collections.singletonList(hit), record.getShowTimes());

        // The current record wins over the legacy one.
        SplashFrequencyRecord current = util.loadRecord("{\"showTimes\":[5]}", "{\"stepHasHitTimes\":2,\"latestHitTime\":1}");
        assertEquals(Arrays.asList(5L), current.getShowTimes());

        try {
            util.loadRecord("{\"days\":{\"2026-03-10\":-1}}", null);
            throw new AssertionError("a negative count is accepted");
        } catch (IllegalArgumentException expected) {
            // refused
        }
    }

    @Test
    public void switchConfigUnifiedOrLegacyAndInvalidKeepsLastValid() {
        SplashConfigState state = new SplashConfigState(null, message -> kotlin.Unit.INSTANCE);
        SplashConfigSnapshot unified = state.parseSplashConfig(
                "{\"enabled\":true,\"requestTimeoutMs\":5000,\"frequency\":{\"maxTimes\":4}}", "", "");
        assertTrue(unified.getUnified());
        assertTrue(unified.getConfig().getEnabled());
        assertEquals(5000L, unified.getConfig().getRequestTimeoutMs());
        assertEquals(4, unified.getConfig().getFrequency().getMaxTimes());

        assertEquals(unified, state.parseSplashConfig("{not json", "", ""));

        SplashConfigSnapshot legacy = state.parseSplashConfig(
                "", "{\"step\":2,\"maxTimes\":3,\"intervalHours\":0.5}", "4000");
        assertFalse(legacy.getUnified());
        assertEquals(new Config(true, 4000L, new Frequency(2, 3, 1800.0, 1)), legacy.getConfig());
    }
}
