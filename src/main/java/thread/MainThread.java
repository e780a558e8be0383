package thread;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler, shared by the callers that post work back to the UI thread. */
public final class MainThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static Handler handler() {
        return HANDLER;
    }
}
