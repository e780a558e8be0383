package app.monitor;

import java.util.ArrayList;

/**
 * Named records by time, looked up by the nearest time (the looper monitor names a dispatched
 * message by the record closest to it).
 */
public final class RecordIndex {
    public final ArrayList<CacheRecord> records = new ArrayList<>();

    /** The record whose timestamp is nearest to time, or null when there is none. */
    public synchronized CacheRecord lookup(long time) {
        CacheRecord nearest = null;
        for (CacheRecord record : records) {
            if (nearest == null || Math.abs(time - record.timestamp) < Math.abs(time - nearest.timestamp)) {
                nearest = record;
            }
        }
        return nearest;
    }
}
