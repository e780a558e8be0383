/*
 * Keeps one tracker per name in a static map, and getOrCreate creates a ViewTracker the first time
 * a name is asked for and returns the stored instance every time after that.
 */
package app.tracking;

import android.content.Context;

import app.monitor.ReportConfig;
import events.EventSink;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TrackerRegistry {
    public static final ConcurrentHashMap instances = new ConcurrentHashMap();

    public abstract void init(Context context, ReportConfig config, EventSink sink);

    public static TrackerRegistry getOrCreate(String trackerName) {
        TrackerRegistry viewTracker;
        ConcurrentHashMap concurrentHashMap = instances;
        // The check and the put run under the map's lock, so two threads asking for the same new
        // name get the same instance.
        synchronized (concurrentHashMap) {
            if (!concurrentHashMap.containsKey(trackerName)) {
                concurrentHashMap.put(trackerName, new ViewTracker());
            }
            viewTracker = (TrackerRegistry) concurrentHashMap.get(trackerName);
        }
        return viewTracker;
    }
}
