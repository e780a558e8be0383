// Stand-in for the Adjust SDK's single-thread scheduler (the SDK is not served): submit runs the task on
// its one background thread.
package com.adjust.sdk.scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingleThreadCachedScheduler {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void submit(Runnable task) {
        if (task != null) {
            executor.execute(task);
        }
    }
}
