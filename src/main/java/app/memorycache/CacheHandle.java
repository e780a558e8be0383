/*
 * Holds one BitmapCache together with one MonitorOutput as a single pair of final references.
 */
package app.memorycache;

import monitor.MonitorOutput;

public final class CacheHandle {
    public final BitmapCache cache;
    public final MonitorOutput output;

    public CacheHandle(BitmapCache cache, MonitorOutput output) {
        this.cache = cache;
        this.output = output;
    }
}
