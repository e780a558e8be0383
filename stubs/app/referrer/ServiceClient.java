// Stand-in: Play measurement's worker scheduler (the analytics SDK is not served): tasks submitted
// run in order on its one worker thread.
package app.referrer;

import android.os.Handler;
import android.os.HandlerThread;

public final class ServiceClient {
    private final HandlerThread worker = new HandlerThread("Measurement Worker");
    private final Handler handler;

    public ServiceClient() {
        worker.start();
        handler = new Handler(worker.getLooper());
    }

    public void submit(Runnable task) {
        handler.post(task);
    }

    /** Throws unless called on the worker thread. */
    public void verifyThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
