package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Closes a pool the way ExecutorService.close() does on newer JDKs (ManagedThreadPoolExecutor):
 * shuts it down and waits for its tasks; an interrupt while waiting stops them and is kept.
 */
public final class ExecutorCloser {

    private ExecutorCloser() {
    }

    public static void closeDefaultPool(ExecutorService pool) {
        close(pool);
    }

    public static void closeFactoryPool(ExecutorService pool) {
        close(pool);
    }

    public static void closeCustomPool(ExecutorService pool) {
        close(pool);
    }

    private static void close(ExecutorService pool) {
        if (pool.isTerminated()) {
            return;
        }
        pool.shutdown();
        boolean interrupted = false;
        while (!pool.isTerminated()) {
            try {
                pool.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    pool.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
