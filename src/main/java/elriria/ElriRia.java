package elriria;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Periodic timer whose ticks all run on one shared background thread.
 */
public final class ElriRia {

    // Thread to host the Handler.
    public static final HandlerThread thread = new HandlerThread("NS-ElriRia");
    // Whether the thread has started.
    public static volatile boolean threadStarted = false;

    public final Handler handler;
    public int interval;
    public Runnable task;

    public ElriRia() {
        // The check-then-set holds the thread's lock, so only one of two first instances built
        // at once on different threads calls start.
        synchronized (thread) {
            if (!threadStarted) {
                threadStarted = true;
                thread.start();
            }
        }
        // Every timer posts to the same looper, so one slow task delays all timers.
        handler = new Handler(thread.getLooper(), new TimerCallback(this, 0));
    }
}
