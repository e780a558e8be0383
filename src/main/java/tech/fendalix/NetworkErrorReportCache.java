/*
 * Keeps a process-wide list of cached report events and the flag enabled, which starts true and is
 * written by NetworkErrorReportUtils.updateNetworkStatus.
 */
package tech.fendalix;

import app.log.Logger2;

import java.util.ArrayList;
import java.util.Map;

public abstract class NetworkErrorReportCache {
    public static final ArrayList<CachedReportEvent> cache;
    public static boolean enabled;
    public static final Logger2 LOG = new Logger2("NetworkErrorReportCacheLog");

    static {
        ArrayList<CachedReportEvent> arrayList = new ArrayList<>();
        cache = arrayList;
        enabled = true;
    }

    public static void addToCache(String str, Map map) {
        CachedReportEvent cachedReportEvent = new CachedReportEvent(str, map);
        ArrayList<CachedReportEvent> arrayList = cache;
        // The list has no size limit; entries leave it only when updateNetworkStatus clears it.
        arrayList.add(cachedReportEvent);

        LOG.log(3, "addToCache: eventName=" + str + ", cacheSize=" + arrayList.size());
    }
}
