/*
 * Tagged logger for LogSink. Most methods reduce to a level and a message and end in
 * Diagnostics.log under this logger's tag. Fixed-level helpers use 3, 4, 5 or 6. The throwable
 * variants append a stack trace after a newline. The formatting variants run MessageFormatter and
 * then Diagnostics.sanitize. logWarning is the one exception, writing straight to
 * android.util.Log.
 */
package app.log;

import app.parcel.HashHelper;

import android.os.Process;
import android.util.Log;

import androidx.lifecycle.f1_2;

import messages.MessageFormatter;

import zennenix.Diagnostics;

import v1.DisplayUtils;

public final class VerificationLogger implements LogSink {

    public final String tag;

    public VerificationLogger(String name) {
        // The tag is DisplayUtils.join of "pz_" and the given name.
        this.tag = DisplayUtils.join("pz_", name);
    }

    public VerificationLogger() {
        // This default tag ends with "PhoneskyVerificationUtils", concatenated after text built
        // from the process uid and pid.
        this.tag = f1_2.f(Process.myUid(), Process.myPid(), "UID: [", "]  PID: [", "] ").concat("PhoneskyVerificationUtils");
    }

    public void logCancelled() {
        logRaw(3, "checkOnHomeVisible cancelled");
    }

    public void logError(String message) {
        logRaw(6, message);
    }

    public void logErrorWithStack(String message, Throwable throwable) {
        // Message and stack trace are logged as one level-6 entry, so the trace stays under the
        // same tag.
        logRaw(6, HashHelper.newBuilder(message, "\n").append(Log.getStackTraceString(throwable)).toString());
    }

    public void logThrowable(int level, String message, Throwable throwable) {
        logRaw(level, message + "\n" + Log.getStackTraceString(throwable));
    }

    public void logInfo(String message) {
        logRaw(4, message);
    }

    /**
     * Central write point for most methods here, so changing it changes them all. The formatting
     * and crash methods below call Diagnostics.log directly, skipping this method.
     */
    public void logRaw(int level, String message) {
        Diagnostics.log(level, this.tag, message);
    }

    @Override
    public void log(int level, String message) {
        logRaw(level, message);
    }

    /**
     * The single argument is wrapped in an array for MessageFormatter, and the formatted text is
     * sanitized before it is logged.
     */
    public void logFormatted(int level, String format, Object arg) {
        String finalMessage = Diagnostics.sanitize(
                MessageFormatter.format(format, new Object[]{arg}));
        Diagnostics.log(level, tag, finalMessage);
    }

    /**
     * Writes two entries: a "---crash---" marker under crashTag, then crashTag, a comma and the
     * stack trace under this logger's own tag.
     */
    public void logCrash(int level, String crashTag, Throwable throwable) {
        String stackTrace = Diagnostics.stackTrace(throwable);
        Diagnostics.log(level, crashTag, "---crash---");
        Diagnostics.log(level, this.tag, crashTag + "," + stackTrace);
    }

    public void logFormattedArgs(int level, String format, Object... args) {
        Diagnostics.log(
                level,
                this.tag,
                Diagnostics.sanitize(MessageFormatter.format(format, args)));
    }

    /**
     * Placeholders are filled with first and then arg, even though arg is the last parameter.
     */
    public void logWithArgs(Object first, String format, int level, Object arg) {
        String finalMessage = Diagnostics.sanitize(
                MessageFormatter.format(format, new Object[]{first, arg}));
        Diagnostics.log(level, tag, finalMessage);
    }

    public void logWarning(String message) {
        // Only call that bypasses Diagnostics. It writes under "PlayCore", and only when that tag
        // is loggable at WARN (5).
        if (Log.isLoggable("PlayCore", 5)) {
            Log.w("PlayCore", this.tag + " : " + message);
        }
    }

    // The same writes under the names the callers of other versions use.

    public void print(int level, String message) {
        logRaw(level, message);
    }

    public void println(int level, String message) {
        logRaw(level, message);
    }

    public void write(int level, String message) {
        logRaw(level, message);
    }

    /**
     * A call with just a level and a message resolves to log(int, String), which logs the text
     * unformatted; only calls with extra arguments reach this overload.
     */
    public void log(int level, String format, Object... args) {
        logFormattedArgs(level, format, args);
    }

    public void e(String message) {
        logRaw(6, message);
    }

    public void w(String message) {
        logRaw(5, message);
    }

    /** The message that message() builds, at INFO. */
    public void i(kotlin.jvm.functions.Function0<String> message) {
        // message() is invoked on every call, before the text reaches Diagnostics.
        logRaw(4, message.invoke());
    }

    /** The message that message() builds, at WARN. */
    public void w(kotlin.jvm.functions.Function0<String> message) {
        logRaw(5, message.invoke());
    }

    /** The message that message() builds, then the throwable's stack trace, at WARN. */
    public void w(Throwable throwable, kotlin.jvm.functions.Function0<String> message) {
        logRaw(5, message.invoke() + "\n" + Log.getStackTraceString(throwable));
    }

    public void logWithError(int level, String message, Throwable throwable) {
        logThrowable(level, message, throwable);
    }
}
