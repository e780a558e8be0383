package com.tencent.minigame.wrapper.extendcommon.switcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feature switch throttle: first request, failure retry after 5 minutes, success interval with its fallback. */
@RunWith(RobolectricTestRunner.class)
public class MiniGameSwitchStoreTest {
    private static final long MINUTE = 60_000L;
    private final MiniGameSwitchKey key = MiniGameSwitchKey.MINI_GAME_GLOBAL;

    private MiniGameSwitchStore newStore() {
        return new MiniGameSwitchStore(RuntimeEnvironment.getApplication());
    }

    @Test
    public void failedRequestsRetryAfterFiveMinutesAndSuccessHoldsItsInterval() {
        MiniGameSwitchStore store = newStore();
        long t0 = 1_000_000L;
        assertTrue(store.shouldRequest(key, t0));
        // Default until a success is stored.
        assertTrue(store.isEnabled(key, true));

        store.saveLastRequestTime(key, t0);
        assertFalse(store.shouldRequest(key, t0 + 4 * MINUTE));
        assertTrue(store.shouldRequest(key, t0 + 5 * MINUTE));

        // A non-positive interval from the server falls back to 120 minutes.
        store.saveSuccess(key, new CheckSdkSwitchResponse(false, 0), t0);
        assertFalse(store.isEnabled(key, true));
        assertEquals(120, store.getCache(key).getMinRequestIntervalMinutes());
        assertFalse(store.shouldRequest(key, t0 + 119 * MINUTE));
        assertTrue(store.shouldRequest(key, t0 + 120 * MINUTE));
    }
}
