package app.monitor;

import java.util.ArrayList;

import monitor.LeakRecord;

/**
 * What the leak plugins share: the queue that watches destroyed objects and the leaks found,
 * pending until the reporter (TaskA) sends them. Reads and writes of pendingLeaks hold LOCK.
 */
public class TaskContext extends WatchQueue {
    public static final Object LOCK = new Object();
    public static final ArrayList<LeakRecord> pendingLeaks = new ArrayList<>();

    @Override
    protected void onRetained(String key, String className, long watchedAt) {
        synchronized (LOCK) {
            pendingLeaks.add(new LeakRecord(System.currentTimeMillis(), key, className));
        }
    }
}
