/*
 * Moves alarm entries between the monitor's shared queues and updates its counters. onAlarmSet
 * files an entry into the waiting or active queue by kind and counts it. onAlarmRemove later finds
 * the operation, stamps the time, and moves it to the completed or expired queue.
 */
package app.monitor;

import android.app.PendingIntent;

import alarms.AlarmQueues;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class AlarmListener {
    public final BatteryMonitorCore monitor;

    public AlarmListener(BatteryMonitorCore monitor) {
        this.monitor = monitor;
    }

    /**
     * Searches the active queue first: a match there goes to completed, otherwise a match in
     * waiting goes to expired, and an operation found in neither is ignored.
     */
    public final void onAlarmRemove(PendingIntent operation) {
        logging.Logger2.INSTANCE.i("BatteryMonitor", "onAlarmRemove, operation = " + operation);
        AlarmQueues queues = monitor.queues;
        ConcurrentLinkedQueue<AlarmEntry> pendingQueue = (ConcurrentLinkedQueue<AlarmEntry>) queues.waiting;
        ConcurrentLinkedQueue<AlarmEntry> activeQueue = (ConcurrentLinkedQueue<AlarmEntry>) queues.active;
        AlarmEntry alarm = AlarmQueues.find(operation, activeQueue);
        if (alarm != null) {
            alarm.time = System.currentTimeMillis();
            activeQueue.remove(alarm);
            ((ConcurrentLinkedQueue<AlarmEntry>) queues.completed).add(alarm);
        } else {
            AlarmEntry pending = AlarmQueues.find(operation, pendingQueue);
            if (pending != null) {
                pending.time = System.currentTimeMillis();
                pendingQueue.remove(pending);
                ((ConcurrentLinkedQueue<AlarmEntry>) queues.expired).add(pending);
            }
        }
    }

    public final void onAlarmSet(AlarmOperation alarmOperation) {
        logging.Logger2.INSTANCE.i("BatteryMonitor", "onAlarmSet, operation = " + alarmOperation.tag);
        AlarmQueues queues = monitor.queues;
        ConcurrentLinkedQueue<AlarmEntry> pendingQueue = (ConcurrentLinkedQueue<AlarmEntry>) queues.waiting;
        ConcurrentLinkedQueue<AlarmEntry> activeQueue = (ConcurrentLinkedQueue<AlarmEntry>) queues.active;
        int type = alarmOperation.kind;
        // Kinds 0 and 2 go to the waiting queue, any other kind to active; contains skips an entry
        // already queued.
        if (type == 0 || type == 2) {
            if (!pendingQueue.contains(alarmOperation)) {
                pendingQueue.add(alarmOperation);
            }
        } else {
            if (!activeQueue.contains(alarmOperation)) {
                activeQueue.add(alarmOperation);
            }
        }

        // Counters rise on every call, even when the entry was already queued and not added again.
        AlarmStats stats = monitor.stats;
        stats.count++;
        int kind = alarmOperation.kind;
        if (kind == 0 || kind == 2) {
            stats.primaryCount++;
        } else {
            stats.secondaryCount++;
        }
    }
}
