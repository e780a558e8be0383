/*
 * Tracks wake locks for BatteryMonitorCore. Acquiring adds the event to the monitor's wake lock
 * queues and counts it. Releasing finds the active event with the same binder token, stamps its
 * end time, and moves it from the active queue to the released queue.
 */
package app.monitor;

import android.os.IBinder;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import logging.Logger2;

public final class BatteryWakeLockListener {

    public BatteryWakeLockListener(BatteryMonitorCore core) {
        monitor = core;
    }

    public final void onReleaseWakeLock(IBinder token) {
        Logger2.INSTANCE.i("BatteryMonitor", "onReleaseWakeLock, token = " + token);
        EventQueues queues = monitor.wakeLockQueues;
        ConcurrentLinkedQueue queueA = queues.active;
        Iterator it = queueA.iterator();
        BatteryEvent last;
        // Scans the active queue for the first WakeLockEvent whose token is the very same object
        // as the released one. A token that was never acquired leaves everything unchanged.
        do {
            if (!it.hasNext()) {
                // no matching wake lock in the active queue
                last = null;
                break;
            }
            last = (BatteryEvent) it.next();
        } while (!(last instanceof WakeLockEvent) || ((WakeLockEvent) last).token != token);
        if (last != null) {
            last.endTime = System.currentTimeMillis();
            // records sharing the event's key take over its end time
            for (EventRecord record : (ConcurrentLinkedQueue<EventRecord>) queues.records) {
                if (record.key == last.key) {
                    record.endTime = last.endTime;
                }
            }
            queueA.remove(last);
            queues.released.add(last);
        }
    }

    public final void onAcquireWakeLock(WakeLockEvent event) {
        Logger2.INSTANCE.i("BatteryMonitor", "onAcquireWakeLock, tag = " + event.tag + ", scene = " + event.scene + ", token = " + event.token);
        BatteryMonitorCore core = monitor;
        core.wakeLockQueues.add(event);
        core.stats.wakeLockCount++;
    }

    public final BatteryMonitorCore monitor;
}
