package counter;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The count of long-link pushes queued for dispatch and not yet run (one instance): each
 * core.PushDispatchRunnable takes itself off when it runs.
 */
public final class PendingCounter {
    private static final PendingCounter INSTANCE = new PendingCounter();

    public final AtomicInteger pendingCount = new AtomicInteger();

    public static PendingCounter getInstance() {
        return INSTANCE;
    }
}
