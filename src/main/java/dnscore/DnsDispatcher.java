package dnscore;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs DNS work off the caller's thread, one task after another on a "dns-dispatcher" thread.
 */
public final class DnsDispatcher implements Executor {
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "dns-dispatcher");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable runnable) {
        if (runnable != null) {
            this.worker.execute(runnable);
        }
    }
}
