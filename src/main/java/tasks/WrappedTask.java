package tasks;

/**
 * A task handed on to an executor by kind: kind 4 is the report manager's stash removal
 * (app.monitor3.BackgroundTask): it runs the task.
 */
public final class WrappedTask implements Runnable {
    public final Runnable task;
    public final int kind;

    public WrappedTask(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
