package androidx.recyclerview.widget;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executor that app.vpn2.VpnLogHost holds (kind 15); nothing posts to it yet.
 * READING (only the name and kind are shown): runs tasks in order on one background thread, made on first use.
 */
public final class TaskExecutor implements Executor {
    public final int kind;
    private ExecutorService thread;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public synchronized void execute(Runnable task) {
        if (this.thread == null) {
            this.thread = Executors.newSingleThreadExecutor();
        }
        this.thread.execute(task);
    }
}
