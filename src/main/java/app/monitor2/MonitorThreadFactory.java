/*
 * Names each pool thread "MonitorThread-1", "MonitorThread-2" and so on from an atomic counter, so
 * threads made at the same time get distinct numbers, and gives each one maximum priority.
 */
package app.monitor2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class MonitorThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "MonitorThread-" + threadCount.getAndIncrement());
        thread.setPriority(10);
        return thread;
    }
}
