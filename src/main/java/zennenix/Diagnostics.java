package zennenix;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.os.HandlerCompat;

import app.monitor.AppUtils;

import com.renrinex.android.asdk.core.log.LoggerFactory;

import logging.MessageTuple;

/**
 * The app log's entry points and the paths it reads: log lines go to the "acc-log" printer
 * (AppUtils.printLog), which also queues them for the file under logDirectory.
 */
public final class Diagnostics {
    /** Folder of the hourly log files that LogWriteTask appends to. */
    public static String logDirectory;
    /** Folder of the extra log files that feedback attaches. */
    public static String customLogPath;
    /** Folder whose files the background clean-up task deletes. */
    public static String clearDir;
    /** The mode a television UI reports. */
    public static int defaultMode;

    private Diagnostics() {
    }

    public static void log(int level, String tag, String message) {
        AppUtils.printLog(level, tag, message);
    }

    public static void logAt(int level, String tag, String message) {
        AppUtils.printLog(level, tag, message);
    }

    /** The message followed by the throwable's first stack frames. */
    public static String sanitize(MessageTuple tuple) {
        return LoggerFactory.convertTupleToStr(tuple);
    }

    public static String stackTrace(Throwable throwable) {
        return AppUtils.throwableToString(throwable);
    }

    public static void warn(String message) {
        Log.w("Diagnostics", message);
    }

    public static Handler createHandler(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
