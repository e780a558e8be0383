/*
 * A process-wide queue of report events held while offline. addToCache wraps a name and params in
 * a CachedReportEvent, appends it and logs the new size. isConnected starts true and is rewritten
 * by NetworkErrorReportUtils.
 */
package app.report3;

import app.log.VerificationLogger;

import java.util.ArrayList;
import java.util.Map;

public abstract class NetworkErrorReportCache {
    public static final VerificationLogger LOG = new VerificationLogger("NetworkErrorReportCacheLog");

    public static final ArrayList cachedEvents = new ArrayList();

    public static boolean isConnected = true;

    public static void addToCache(String eventName, Map commonParams) {
        CachedReportEvent cachedEvent = new CachedReportEvent(eventName, commonParams);
        cachedEvents.add(cachedEvent);

        LOG.logRaw(3,
            "addToCache: eventName=" + eventName + ", cacheSize=" + cachedEvents.size());
    }
}
