/*
 * Ends location update tracking for BatteryMonitorCore. When updates are removed, the matching
 * active LocationUpdateEvent gets an end time, passes it on to records with the same key, and
 * moves from the active queue to the released queue.
 */
package app.monitor;

import android.app.PendingIntent;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import logging.Logger2;

public final class LocationListenerWatcher {

    public final BatteryMonitorCore monitor;

    public final void onRemoveLocationUpdates(int pendingIntentHash, PendingIntent pendingIntent) {
        Logger2.INSTANCE.i("BatteryMonitor", "onRemoveLocationUpdates, hashCode = " + pendingIntentHash + ", pendingIntent = " + pendingIntent);
        EventQueues queues = monitor.locationQueues;
        ConcurrentLinkedQueue queueA = queues.active;

        Iterator it = queueA.iterator();
        BatteryEvent ev;
        // Takes the first LocationUpdateEvent that matches either by its stored hash or by an
        // equal pending intent. Other event types are skipped, and with no match the method
        // returns without changing anything.
        while (true) {
            if (!it.hasNext()) {
                ev = null;
                break;
            }
            ev = (BatteryEvent) it.next();
            if (!(ev instanceof LocationUpdateEvent)) continue;
            LocationUpdateEvent upEv = (LocationUpdateEvent) ev;
            int savedHash = upEv.listenerHash;
            // A zero hash never matches, so then the pending intent is compared with equals().
            if (savedHash != 0 && savedHash == pendingIntentHash) {
                break;
            }
            PendingIntent savedIntent = upEv.pendingIntent;
            if (savedIntent != null && savedIntent.equals(pendingIntent)) {
                break;
            }
        }
        if (ev == null) {
            return;
        }
        ev.endTime = System.currentTimeMillis();
        // records sharing the event's key take over its end time
        for (EventRecord record : (ConcurrentLinkedQueue<EventRecord>) queues.records) {
            if (record.key == ev.key) {
                record.endTime = ev.endTime;
            }
        }
        // The end time is set before the move, so an event reaches the released queue already
        // stamped.
        queueA.remove(ev);
        queues.released.add(ev);
    }

    public LocationListenerWatcher(BatteryMonitorCore core) {
        monitor = core;
    }
}
