package app.common2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The boost-duration timer: ticks every second to its listeners until stopped, then reports 0. */
@RunWith(RobolectricTestRunner.class)
public class AccelerationStopperTest {
    private final List<Integer> seconds = new ArrayList<>();
    private final DurationCallback listener = seconds::add;

    @After
    public void tearDown() {
        AccelerationStopper.stop();
        AccelerationStopper.listeners.remove(listener);
    }

    @Test
    public void ticksElapsedSecondsUntilStopped() {
        AccelerationStopper.addListener(listener);
        AccelerationStopper.start("com.example.game", "hk-1");
        assertTrue(AccelerationStopper.running);
        assertEquals("com.example.game", AccelerationStopper.pkgName);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(0), seconds.get(0));
        // Elapsed time is read from the wall clock: start it three seconds earlier.
        AccelerationStopper.startTime -= 3000L;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(4, seconds.size());
        assertEquals(Integer.valueOf(3), seconds.get(3));

        AccelerationStopper.stop();
        int afterStop = seconds.size();
        assertEquals(Integer.valueOf(0), seconds.get(afterStop - 1));
        assertFalse(AccelerationStopper.running);
        // No tick after stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(afterStop, seconds.size());
        assertEquals("00:01:05", AccelerationStopper.formatDuration(65));
    }
}
