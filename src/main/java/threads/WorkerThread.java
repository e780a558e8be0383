package threads;

/**
 * The thread that threading.PlainThreadFactory makes for each task: it runs the given runnable.
 */
public class WorkerThread extends Thread {
    public WorkerThread(Runnable runnable) {
        super(runnable);
    }
}
