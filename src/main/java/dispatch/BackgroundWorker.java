package dispatch;

import android.os.Handler;
import android.os.HandlerThread;

/** The one background thread that builds and sends reports, in the order they were made. */
public final class BackgroundWorker {
    public static final BackgroundWorker instance = new BackgroundWorker();

    public final HandlerThread thread;
    public final Handler handler;

    private BackgroundWorker() {
        thread = new HandlerThread("report-worker");
        thread.start();
        handler = new Handler(thread.getLooper());
    }
}
