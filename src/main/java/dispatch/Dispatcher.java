package dispatch;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The monitor plugins' worker: runs the jobs posted to it in order on one background thread
 * (app.monitor.InitTask posts its one-time job here; upload.ReportUploader its timed flushes).
 */
public final class Dispatcher {
    public static final Dispatcher INSTANCE = new Dispatcher();

    private final Handler handler;

    private Dispatcher() {
        HandlerThread thread = new HandlerThread("monitor-dispatcher");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static void post(Runnable job) {
        INSTANCE.handler.post(job);
    }

    public static void postDelayed(Runnable job, long delayMillis) {
        INSTANCE.handler.postDelayed(job, delayMillis);
    }
}
