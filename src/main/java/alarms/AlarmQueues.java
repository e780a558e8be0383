package alarms;

import android.app.PendingIntent;

import app.monitor.AlarmEntry;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The battery monitor's alarm queues: set alarms that wait and that are active, and removed ones
 * (an active one completed, a waiting one expired).
 */
public final class AlarmQueues {
    public final ConcurrentLinkedQueue<AlarmEntry> waiting = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<AlarmEntry> active = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<AlarmEntry> completed = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<AlarmEntry> expired = new ConcurrentLinkedQueue<>();

    /** The first entry of queue that fires operation, or null. */
    public static AlarmEntry find(PendingIntent operation, ConcurrentLinkedQueue<AlarmEntry> queue) {
        for (AlarmEntry entry : queue) {
            if (entry.operation != null && entry.operation.equals(operation)) {
                return entry;
            }
        }
        return null;
    }
}
