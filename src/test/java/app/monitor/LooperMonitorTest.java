package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main-looper sampler records slow messages singly, sums short ones and records idle gaps. */
@RunWith(RobolectricTestRunner.class)
public class LooperMonitorTest {

    /** Starts the monitor as its creator (androidx.compose.runtime.s1_2, mode 2) does. */
    private static LooperMonitor newMonitor() {
        LooperMonitor monitor = new LooperMonitor();
        monitor.lastName = "";
        monitor.tag = "";
        monitor.enabled = new AtomicBoolean();
        monitor.pending = new ArrayList<>();
        monitor.buffer = new QueueEntry[100];
        monitor.current = new QueueEntry();
        return monitor;
    }

    @Test
    public void slowShortAndIdleDispatchesLandInTheRing() {
        LooperMonitor monitor = newMonitor();
        monitor.onDispatchStart(1000, "slow");
        monitor.onDispatchEnd(1300, 300, "slow");
        // Three 80 ms messages: the third brings the sum over 200 ms.
        monitor.onDispatchStart(1300, "a");
        monitor.onDispatchEnd(1380, 80, "a");
        monitor.onDispatchStart(1380, "b");
        monitor.onDispatchEnd(1460, 80, "b");
        monitor.onDispatchStart(1460, "c");
        monitor.onDispatchEnd(1540, 80, "c");
        // 1460 ms without a dispatch.
        monitor.onDispatchStart(3000, "next");

        QueueEntry slow = monitor.buffer[0];
        assertEquals(0, slow.type);
        assertEquals(300, slow.wallTime);
        assertEquals("slow", slow.tag);
        QueueEntry summed = monitor.buffer[1];
        assertEquals(1, summed.type);
        assertEquals(240, summed.wallTime);
        assertEquals(3, summed.count);
        assertEquals("c", summed.tag);
        QueueEntry idle = monitor.buffer[2];
        assertEquals(2, idle.type);
        assertEquals(1460, idle.wallTime);
        assertEquals(3, monitor.index);
    }

    @Test
    public void recordsWaitWhileTheRingIsBeingCopied() {
        LooperMonitor monitor = newMonitor();
        monitor.enabled.set(true);
        monitor.onDispatchStart(1000, "slow");
        monitor.onDispatchEnd(1300, 300, "slow");
        assertNull(monitor.buffer[0]);
        assertEquals(1, monitor.pending.size());

        monitor.enabled.set(false);
        monitor.onDispatchStart(1300, "slow2");
        monitor.onDispatchEnd(1600, 300, "slow2");
        // The waiting record is flushed first, so the ring keeps dispatch order.
        assertEquals("slow", monitor.buffer[0].tag);
        assertEquals("slow2", monitor.buffer[1].tag);
        assertEquals(0, monitor.pending.size());
    }
}
