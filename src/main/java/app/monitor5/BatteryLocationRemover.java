/*
 * Ends a location request tracked in the monitor's registry. removeLocationUpdates scans the
 * registry's active queue for a pending-intent request that matches the caller's id or intent. It
 * stamps that request, and every chunk result carrying its request id, with the current time. It
 * then moves the request from the active queue into the completed collection. Nothing changes when
 * no request matches.
 */
package app.monitor5;

import android.app.PendingIntent;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import logging.Logger2;

public final class BatteryLocationRemover {
    public final MonitorConfig monitor;

    public BatteryLocationRemover(MonitorConfig monitor) {
        this.monitor = monitor;
    }

    /**
     * Entries that are not PendingLocationRequest are skipped. Each candidate is tested on both
     * keys before the loop moves on, so the first queued entry matching either key is taken.
     */
    public final void removeLocationUpdates(int requestId, PendingIntent pendingIntent) {
        Logger2.instance.info("BatteryMonitor", "onRemoveLocationUpdates, hashCode = " + requestId + ", pendingIntent = " + pendingIntent);
        LocationRegistry registry = this.monitor.registry;
        ConcurrentLinkedQueue active = registry.active;

        LocationRequest2 request2 = null;
        Iterator iterator = active.iterator();

        // Match by listener hash code first, then by pending intent
        while(iterator.hasNext()) {
            LocationRequest2 request = (LocationRequest2)iterator.next();
            if (request instanceof PendingLocationRequest) {
                PendingLocationRequest pendingRequest = (PendingLocationRequest)request;
                int hashCode = pendingRequest.listenerHashCode;
                // A stored hash code of 0 counts as unset, so a requestId of 0 can only match
                // through the pending intent.
                if (hashCode != 0 && hashCode == requestId) {
                    request2 = request;
                    break;
                }

                PendingIntent pi = pendingRequest.pendingIntent;
                // Pending intents are compared with equals(), which matches the same target.
                if (pi != null && pi.equals(pendingIntent)) {
                    request2 = request;
                    break;
                }
            }
        }

        if (request2 != null) {
            // The time is read once, so the request and its chunks end up with the same value.
            request2.timestamp = System.currentTimeMillis();
            Iterator chunkIterator = registry.chunks.iterator();

            while(chunkIterator.hasNext()) {
                ChunkResult chunk = (ChunkResult)chunkIterator.next();
                if (chunk.requestId == request2.requestId) {
                    chunk.timestamp = request2.timestamp;
                }
            }

            // The request leaves the active queue before it is added to completed.
            active.remove(request2);
            registry.completed.add(request2);
        }
    }
}
