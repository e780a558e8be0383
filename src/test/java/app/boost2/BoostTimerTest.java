package app.boost2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import boost.BoostListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The boost-time counter the boost buttons show: a tick a second while boosting, 0 on stop, HH:mm:ss text. */
@RunWith(RobolectricTestRunner.class)
public class BoostTimerTest {
    private final List<Integer> ticks = new ArrayList<>();
    private final BoostListener listener = ticks::add;

    @After
    public void tearDown() {
        BoostTimer.INSTANCE.getListeners().remove(listener);
        BoostTimer.INSTANCE.stop();
    }

    @Test
    public void ticksEverySecondWhileRunningAndStopResetsListenersToZero() {
        BoostTimer.INSTANCE.addListener(listener);
        assertTrue(ticks.isEmpty());

        BoostTimer.INSTANCE.start("com.game.a", "eu");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(3, ticks.size());
        assertEquals("com.game.a", BoostTimer.INSTANCE.getPkgName());

        ticks.clear();
        BoostTimer.INSTANCE.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(Collections.singletonList(0), ticks);
        assertFalse(BoostTimer.INSTANCE.getRunning());
        assertNull(BoostTimer.INSTANCE.getRegionId());
        assertEquals(0, BoostTimer.INSTANCE.getElapsedSeconds());
    }

    @Test
    public void elapsedTimeIsFormattedWithHoursThatDoNotWrap() {
        assertEquals("01:02:05", BoostTimer.INSTANCE.formatElapsed(3725));
        assertEquals("25:00:00", BoostTimer.INSTANCE.formatElapsed(90_000));
    }
}
