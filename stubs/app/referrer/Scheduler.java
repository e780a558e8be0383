// Stand-in for the Play services measurement engine's worker (play-services-measurement is not
// served; called members only): one thread that runs the engine's work in order; N() checks that
// the caller runs on it.
package app.referrer;

import android.os.Handler;
import android.os.HandlerThread;

public class Scheduler implements AppComponents.Component {
    private HandlerThread worker;
    private Handler handler;

    /** Starts the worker thread. */
    public synchronized void start() {
        if (worker == null) {
            worker = new HandlerThread("Measurement Worker");
            worker.start();
            handler = new Handler(worker.getLooper());
        }
    }

    @Override
    public synchronized boolean isInitialized() {
        return worker != null;
    }

    /** Runs the task on the worker thread. */
    public void post(Runnable task) {
        start();
        handler.post(task);
    }

    /** Throws unless called on the worker thread. */
    public void N() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
