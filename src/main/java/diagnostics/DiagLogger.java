package diagnostics;

import android.util.Log;

/** The diagnostics log: a formatted message under a tag, with the throwable when there is one. */
public final class DiagLogger {
    private DiagLogger() {
    }

    public static void log(String tag, Throwable error, String format, Object... args) {
        String message = args == null || args.length == 0 ? format : String.format(java.util.Locale.US, format, args);
        if (error != null) {
            Log.e(tag, message, error);
        } else {
            Log.i(tag, message);
        }
    }
}
