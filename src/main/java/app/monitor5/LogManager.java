/*
 * Static, process-wide logging state: a single-thread executor, an in-memory text buffer and the
 * application context. init sets this up at most once, and readLogFile packs the buffer text into
 * file bytes through FileUtil, so init has to run first or logBuffer is still null.
 */
package app.monitor5;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class LogManager {
    public static Context appContext;
    public static final Object lock;
    public static StringBuilder logBuffer;
    public static ExecutorService executor;
    public static boolean initialized;

    public static synchronized void init(Context context) {
        // A null context leaves initialized false so a later call can retry; once called with a
        // context, failures inside the try still count as done.
        if (!initialized && context != null) {
            try {
                executor = Executors.newSingleThreadExecutor();
                logBuffer = new StringBuilder(0);
                appContext = context;
                String processName = BuglyContext.getInstance(context).getProcessName();
                appContext.getFilesDir().getPath();
                android.os.Process.myPid();
            } catch (Throwable ignored) {
            }
            initialized = true;
        }
    }

    public static byte[] readLogFile() {
        return app.monitor.FileUtil.toFileBytes(logBuffer.toString(), "BuglyLog.txt");
    }

    static {
        lock = null;
        try {
            new SimpleDateFormat("MM-dd HH:mm:ss");
        } catch (Throwable t) {
            com.google.android.gms.internal.play_billing.s1_2.c(t.getCause());
        }
    }
}
