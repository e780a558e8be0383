/*
 * Keeps process-wide log state in static fields. init, synchronized on the class, creates a
 * single-thread executor and an empty log buffer and stores the context. readLog passes the
 * buffer's text to FileUtil.toFileBytes under the name BuglyLog.txt, so it relies on init having
 * assigned logBuffer first.
 */
package app.monitor;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jq.Log2;

public abstract class BuglyLogger {

    public static final Object lock;

    public static ExecutorService executor;
    public static Context appContext;
    public static StringBuilder logBuffer;
    public static boolean initialized;

    static
    {
        Object obj = null;
        lock = obj;
        try
        {
            new SimpleDateFormat("MM-dd HH:mm:ss");
        }
        catch (Throwable th)
        {
            Log2.error(th.getCause());
        }
    }

    public static synchronized void init(Context context)
    {
        boolean flag = initialized;
        // A null context leaves initialized false, so a later call can still run the setup.
        if (!flag && context != null) {
            try
            {
                executor = Executors.newSingleThreadExecutor();
                logBuffer = new StringBuilder(0);

                appContext = context;

                String appId = vellevel.AppInfo.get(context).appId;

                File filesDir = appContext.getFilesDir();
                String path = filesDir.getPath();

                int myPid = android.os.Process.myPid();
            }
            catch (Throwable t) {
            }
            // Set even when the setup above threw, so a failed setup is not attempted again.
            initialized = true;
        }
    }

    public static byte[] readLog(){
        return FileUtil.toFileBytes(logBuffer.toString(), "BuglyLog.txt");
    }
}
