package executor;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/**
 * The scheduler of the foreground session timer's repeating heartbeat tasks (service.ServiceLocator's
 * hub keeps it): a scheduled pool that cancelled tasks leave at once.
 */
public final class ScheduledExecutor extends ScheduledThreadPoolExecutor {
    public ScheduledExecutor(int corePoolSize, ThreadFactory threadFactory) {
        super(corePoolSize, threadFactory);
        setRemoveOnCancelPolicy(true);
    }
}
