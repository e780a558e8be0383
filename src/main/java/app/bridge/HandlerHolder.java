package app.bridge;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Shared handlers: the main-thread handler, one common background handler, and dedicated handler
 * threads created on demand (their holders lock on this class while creating one).
 */
public final class HandlerHolder {
    public static Handler beaconReportHandler;
    public static Handler logWriteHandler;

    private static Handler mainHandler;
    private static Handler workHandler;

    private HandlerHolder() {
    }

    public static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static Handler getMainHandler() {
        return mainHandler();
    }

    /** The common background handler, started on first use. */
    public static synchronized Handler getHandler() {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("HandlerHolder");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        return workHandler;
    }

    /** Starts a new handler thread under the given name and returns its handler. */
    public static Handler createHandler(ThreadName name) {
        HandlerThread thread = new HandlerThread(name.name());
        thread.start();
        return new Handler(thread.getLooper());
    }
}
