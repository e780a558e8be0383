package media;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Closing of executor wrappers (threading.DelegatingExecutorService.close).
 */
public final class HeaderNames {
    private HeaderNames() {
    }

    /**
     * Shuts the executor down and waits until its tasks have ended. An interrupt while waiting
     * cancels the running tasks (shutdownNow) and keeps waiting; the thread's interrupt flag is set
     * again at the end.
     */
    public static void shutdownAndWait(ExecutorService executor) {
        if (executor.isTerminated()) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        boolean terminated = false;
        while (!terminated) {
            try {
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
