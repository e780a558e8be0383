package ui;

import java.util.ArrayDeque;

/**
 * The measurement service client: prepare() and ensureReady() make it ready; enqueue() runs a task
 * once it is ready, or keeps it until then.
 */
public final class ServiceClient {
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private boolean prepared;
    private boolean ready;

    public synchronized void prepare() {
        prepared = true;
    }

    public void ensureReady() {
        ArrayDeque<Runnable> toRun;
        synchronized (this) {
            if (!prepared) {
                throw new IllegalStateException("Service client not prepared");
            }
            ready = true;
            toRun = new ArrayDeque<>(pending);
            pending.clear();
        }
        for (Runnable task : toRun) {
            task.run();
        }
    }

    public void enqueue(Runnable task) {
        synchronized (this) {
            if (!ready) {
                pending.add(task);
                return;
            }
        }
        task.run();
    }
}
