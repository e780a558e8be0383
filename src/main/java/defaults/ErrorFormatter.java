package defaults;

import android.util.Log;

/** Log text for a failure. */
public final class ErrorFormatter {
    private ErrorFormatter() {
    }

    /** The message, then the throwable with its stack trace. */
    public static String format(String message, Throwable throwable) {
        return message + "\n" + Log.getStackTraceString(throwable);
    }
}
