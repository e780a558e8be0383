package app.ui;

import kotlinx.coroutines.DisposableHandle;

/** A task posted on the main handler; disposing it takes the task off the handler. */
public final class TaskHandle implements DisposableHandle {
    public final Runnable task;
    public final int kind;

    public TaskHandle(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        AndroidUiHandler.mainHandler.removeCallbacks(task);
    }
}
