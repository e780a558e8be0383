package ads.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Where the bridge's tasks run: execute/submit on one background thread, post on the main thread. */
public final class TaskExecutor {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void submit(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
