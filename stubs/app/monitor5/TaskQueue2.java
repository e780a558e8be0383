// Stand-in for the Bugly crash SDK's task queue (Bugly is not served on Maven Central): runs tasks in order on as many worker
// threads as given, started on first use.
package app.monitor5;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskQueue2 {
    public final int threads;
    private ExecutorService executor;

    public TaskQueue2(int threads) {
        this.threads = threads;
    }

    public synchronized void execute(Runnable task) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(threads);
        }
        executor.execute(task);
    }
}
