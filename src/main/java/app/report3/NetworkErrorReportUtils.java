/*
 * Tracks connectivity changes and replays queued report events on recovery. setNetworkStatus
 * writes the new flag into NetworkErrorReportCache, and only a change from false to true calls
 * flushCachedEvents. That method snapshots and clears the shared cache, then reports each event
 * through ObsaTorReporter one by one. A failing report is logged and skipped; it is not put back
 * in the cache.
 */
package app.report3;

import app.log.VerificationLogger;

import app.report.ObsaTorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public abstract class NetworkErrorReportUtils {
    public static final VerificationLogger LOG = new VerificationLogger("NetworkErrorReportUtilsLog");

    public static void setNetworkStatus(boolean connected) {
        // The old value must be read before the overwrite, or the false-to-true transition could
        // not be detected.
        boolean wasConnected = NetworkErrorReportCache.isConnected;
        NetworkErrorReportCache.isConnected = connected;

        NetworkErrorReportCache.LOG.logRaw(3, "setNetworkStatus: " + connected);

        // Only disconnected-then-connected flushes: false to true flushes, while true to true,
        // true to false and false to false only log.
        if (!wasConnected && connected) {
            LOG.logRaw(4, "updateNetworkStatus: network recovered (wasConnected=" + wasConnected + ", isConnected=" + connected + "), flushing cached events");
            flushCachedEvents();
        } else {
            LOG.logRaw(3, "updateNetworkStatus: network status changed (wasConnected=" + wasConnected + ", isConnected=" + connected + "), no flush needed");
        }
    }


    /**
     * Runs only on recovery, and empties the cache before reporting, so events added after the
     * clear wait for the next recovery.
     */
    private static void flushCachedEvents() {
        LOG.logRaw(3, "flushCachedEvents: start");

        List cachedEvents = NetworkErrorReportCache.cachedEvents;

        NetworkErrorReportCache.LOG.logRaw(3, "getAndClearCache: start, cache size=" + cachedEvents.size());

        List events;
        // An empty cache yields the empty list and the flush returns before reporting anything.
        if (cachedEvents.isEmpty()) {
            NetworkErrorReportCache.LOG.logRaw(3, "getAndClearCache: cache is empty, returning empty list");
            events = CollectionsKt.emptyList();
        } else {
            // toList captures the events before the clear, and the loop iterates that result, not
            // cachedEvents.
            List list = CollectionsKt.toList(cachedEvents);

            // The size is read before the clear because afterwards it would log 0.
            int cleared = cachedEvents.size();
            cachedEvents.clear();
            NetworkErrorReportCache.LOG.logRaw(3, "clearCache: cleared " + cleared + " events");

            // Presizes the name list from the snapshot's size; 10 is used only when the size is
            // unknown.
            ArrayList eventNames = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
            for (CachedReportEvent cachedEvent : (Iterable<CachedReportEvent>) list) {
                eventNames.add(cachedEvent.eventName);
            }
            NetworkErrorReportCache.LOG.logRaw(3, "getAndClearCache: returning " + list.size() + " events: " + eventNames);
            events = list;
        }

        LOG.logRaw(3, "flushCachedEvents: got " + events.size() + " cached events");

        if (events.isEmpty()) {
            LOG.logRaw(3, "flushCachedEvents: no cached events to flush");
            return;
        }

        LOG.logRaw(4, "flushCachedEvents: flushing " + events.size() + " cached events");

        // i is the zero-based index shown in the logs; the negative check throws once the count
        // passes Integer.MAX_VALUE.
        int i = 0;
        for (Object elem : (Iterable)events) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CachedReportEvent cachedEvent = (CachedReportEvent) elem;

            try {
                LOG.logRaw(4, "flushCachedEvents[" + i + "]: reporting event " + cachedEvent.eventName + ", common: " + cachedEvent.common);
                List eventList = ObsaTorReporter.eventList;
                ObsaTorReporter.reportEvent(cachedEvent.eventName, cachedEvent.prop, (Map) cachedEvent.common);
                LOG.logRaw(4, "flushCachedEvents[" + i + "]: successfully reported event " + cachedEvent.eventName);
            } catch (Exception error) {
                LOG.logCrash(5, "flushCachedEvents[" + i + "]: failed to report event " + cachedEvent.eventName, error);
            }
            i = i2;
        }

        LOG.logRaw(3, "flushCachedEvents: end, reported " + events.size() + " events");
    }
}
