package handlers;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs report work off the caller's thread (app.monitor3.HeartBeatListener posts its stashed-event
 * report here from an activity callback), in order, on one "ReportHandlers" thread.
 */
public final class ReportHandlers {
    private static volatile Handler handler;

    private ReportHandlers() {
    }

    public static void post(Runnable task) {
        if (handler == null) {
            synchronized (ReportHandlers.class) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("ReportHandlers");
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        handler.post(task);
    }

    /** Hands [task] to the report thread (app.session.ForegroundSessionTimer's session reports): as post. */
    public static void submit(Runnable task) {
        post(task);
    }
}
