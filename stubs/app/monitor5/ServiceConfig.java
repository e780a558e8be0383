// Stand-in for the Bugly crash SDK's async task handler (Bugly is not served on Maven Central): one worker thread that runs posted
// tasks after their delay.
package app.monitor5;

import android.os.Handler;
import android.os.HandlerThread;

public final class ServiceConfig {
    private static ServiceConfig instance;
    private final Handler handler;

    private ServiceConfig() {
        HandlerThread thread = new HandlerThread("crash_async");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized ServiceConfig getInstance() {
        if (instance == null) {
            instance = new ServiceConfig();
        }
        return instance;
    }

    /** Runs task on the worker thread after delayMillis. */
    public boolean postDelayed(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }
}
