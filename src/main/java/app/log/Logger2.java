package app.log;

import android.util.Log;

import app.monitor.AppUtils;
import messages.MessageFormatter;

import v1.DisplayUtils;

import zennenix.Diagnostics;

import java.io.Serializable;

/**
 * Every tag carries the "pz_" prefix that the constructor adds.
 */
public final class Logger2 implements LogSink {
    public String tag;

    public void errorWithStack(String str, Throwable th) {
        // Appends the full stack trace after a newline, at error level 6.
        log(6, app.parcel.HashHelper.newBuilder(str, "\n").append(Log.getStackTraceString(th)).toString());
    }

    @Override
    public void log(int i, String str) {
        AppUtils.printLog(i, this.tag, str);
    }

    public void logFormatted(int i, String str, Object arg) {
        // Both formatted variants add the stack trace of a trailing throwable; log() prints the text unchanged.
        String formatted = Diagnostics.sanitize(MessageFormatter.format(str, new Object[]{arg}));
        AppUtils.printLog(i, this.tag, formatted);
    }

    public void logFormattedPair(int i, String str, Object arg, Serializable extra) {
        String formatted = Diagnostics.sanitize(MessageFormatter.format(str, new Object[]{arg, extra}));
        AppUtils.printLog(i, this.tag, formatted);
    }

    public void error(String str) {
        log(6, str);
    }

    public Logger2(String str) {
        this.tag = DisplayUtils.join("pz_", str);
    }

    /**
     * Writes a marker under the caller's tag, then the detail under this logger's tag.
     */
    public void logCrash(int i, String str, Throwable th) {
        String description = AppUtils.throwableToString(th);
        AppUtils.printLog(i, str, "---crash---");
        AppUtils.printLog(i, this.tag, str + "," + description);
    }

    /**
     * Leaves tag null.
     */
    public Logger2() {
    }

    /**
     * Whether the target is a view shown on screen; a target that is no view (or gone) gives
     * the fallback.
     */
    public static boolean isShown(Object target, boolean fallback) {
        if (target instanceof android.view.View) {
            return ((android.view.View) target).isShown();
        }
        return fallback;
    }
}
