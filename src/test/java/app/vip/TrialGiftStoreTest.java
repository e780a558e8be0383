package app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The open-app trial gift cached in prefs ("open_app_gift_payload"): readGift shows it only while
 * its window and expiry (wall-clock millis) are ahead, some time remains and it was never shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialGiftStoreTest {
    private Context context;
    private long now;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        now = System.currentTimeMillis();
    }

    private void cache(long presentUntil, long expireAt, long remainingSeconds) throws Exception {
        JSONObject payload = new JSONObject()
                .put("should_show", true)
                .put("gift_id", "gift-7")
                .put("duration_seconds", 1800L)
                .put("granted_at", now - 60_000L)
                .put("present_until", presentUntil)
                .put("expire_at", expireAt)
                .put("remaining_seconds", remainingSeconds);
        TrialGiftPrefs.INSTANCE.getPopupPrefs(context).edit()
                .putString("open_app_gift_payload", payload.toString()).commit();
    }

    @Test
    public void aGiftInsideItsWindowIsAHitWithTheStoredValues() throws Exception {
        cache(now + 3_600_000L, now + 7_200_000L, 900L);
        GiftResult result = TrialGiftStore.readGift(context);
        assertTrue(result instanceof Hit);
        TrialGiftInfo2 gift = ((Hit) result).getGift();
        assertEquals("gift-7", gift.getGiftId());
        assertEquals(1800L, gift.getDurationSeconds());
        assertEquals(Long.valueOf(now + 7_200_000L), gift.getExpireAtEpochMillis());
        assertEquals(900L, gift.getRemainingSeconds());
    }

    @Test
    public void aPassedExpiryOrWindowNoTimeLeftOrAnEarlierShowingBlocksTheGift() throws Exception {
        cache(now + 3_600_000L, now - 1_000L, 900L);
        assertSame(NoGift.INSTANCE, TrialGiftStore.readGift(context));
        cache(now - 1_000L, now + 7_200_000L, 900L);
        assertSame(NoGift.INSTANCE, TrialGiftStore.readGift(context));
        cache(now + 3_600_000L, now + 7_200_000L, 0L);
        assertSame(NoGift.INSTANCE, TrialGiftStore.readGift(context));

        // A zero expiry and window mean no limit, so only the earlier showing blocks this one.
        cache(0L, 0L, 900L);
        assertTrue(TrialGiftStore.readGift(context) instanceof Hit);
        TrialGiftPrefs.INSTANCE.getPopupPrefs(context).edit().putBoolean("trial_gift_shown_ever", true).commit();
        assertSame(NoGift.INSTANCE, TrialGiftStore.readGift(context));
    }
}
