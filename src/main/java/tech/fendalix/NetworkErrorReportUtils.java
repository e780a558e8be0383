/*
 * Tracks changes in connectivity and, on recovery, sends the events held in
 * NetworkErrorReportCache. updateNetworkStatus stores the new status in the cache's enabled flag.
 * Only when the status goes from false to true does it copy the cache, clear it and report each
 * event in order.
 */
package tech.fendalix;

import analytics.Reporter;

import app.log.Logger2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class NetworkErrorReportUtils {
    public static final Logger2 LOG;

    static {
        Logger2 logger = new Logger2("NetworkErrorReportUtilsLog");
        LOG = logger;
    }

    public static void updateNetworkStatus(boolean z) {
        boolean z2 = NetworkErrorReportCache.enabled;
        NetworkErrorReportCache.enabled = z;
        Logger2 cacheLogger = NetworkErrorReportCache.LOG;
        cacheLogger.log(3, "setNetworkStatus: " + z);
        Logger2 logger = LOG;
        // Every case other than false to true returns here: true to true, true to false and false
        // to false all skip the flush.
        if (z2 || !z) {
            logger.log(3, "updateNetworkStatus: network status changed (wasConnected=" + z2 + ", isConnected=" + z + "), no flush needed");
            return;
        }
        logger.log(4, "updateNetworkStatus: network recovered (wasConnected=" + z2 + ", isConnected=" + z + "), flushing cached events");
        logger.log(3, "flushCachedEvents: start");

        ArrayList<CachedReportEvent> cache = NetworkErrorReportCache.cache;
        cacheLogger.log(3, "getAndClearCache: start, cache size=" + cache.size());
        List cachedEvents;
        if (cache.isEmpty()) {
            cacheLogger.log(3, "getAndClearCache: cache is empty, returning empty list");
            cachedEvents = EmptyList.INSTANCE;
        } else {
            // The copy is taken before clear, so the events reported below are no longer in the
            // cache; events added during the flush stay there until the next recovery.
            cachedEvents = CollectionsKt.toList(cache);
            int clearedCount = cache.size();
            cache.clear();
            cacheLogger.log(3, "clearCache: cleared " + clearedCount + " events");
            int returnedCount = cachedEvents.size();
            Iterable iterable = (Iterable) cachedEvents;
            // The event names are gathered only for the log line.
            ArrayList eventNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (CachedReportEvent event : (Iterable<CachedReportEvent>) iterable) {
                eventNames.add(event.eventName);
            }
            cacheLogger.log(3, "getAndClearCache: returning " + returnedCount + " events: " + eventNames);
        }
        logger.log(3, "flushCachedEvents: got " + cachedEvents.size() + " cached events");
        
        if (cachedEvents.isEmpty()) {
            logger.log(3, "flushCachedEvents: no cached events to flush");
            return;
        }
        
        logger.log(4, "flushCachedEvents: flushing " + cachedEvents.size() + " cached events");
        
        int i = 0;
        for (Object obj : cachedEvents) {
            int i2 = i + 1;
            // Guards the running index against int overflow.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CachedReportEvent cachedEvent = (CachedReportEvent) obj;
            try {
                logger.log(4, "flushCachedEvents[" + i + "]: reporting event " + cachedEvent.eventName + ", common: " + cachedEvent.common);
                
                app.report.ObsaTorReporter.reportEvent(cachedEvent.eventName, cachedEvent.prop, (Map) cachedEvent.common);
                
                logger.log(4, "flushCachedEvents[" + i + "]: successfully reported event " + cachedEvent.eventName);
            } catch (Exception e) {
                logger.logCrash(5, androidx.activity.b.k(i, "flushCachedEvents[", "]: failed to report event ", cachedEvent.eventName), e);
            }
            i = i2;
        }
        // The count logged is the size of the copy, so it includes events whose report failed.
        logger.log(3, "flushCachedEvents: end, reported " + cachedEvents.size() + " events");
    }
}
