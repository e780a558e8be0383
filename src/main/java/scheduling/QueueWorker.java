package scheduling;

/** A worker of a task queue; once disposed, its pending tasks no longer run. */
public class QueueWorker {
    public volatile boolean disposed;

    public void dispose() {
        disposed = true;
    }
}
