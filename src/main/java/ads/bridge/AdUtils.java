package ads.bridge;

import java.util.List;

/** Argument helper of the bridge's call table functions (the same as ResultCallback.argAt). */
public final class AdUtils {

    private AdUtils() {
    }

    public static <T> T getArg(List<?> args, int index, Class<T> type) {
        return ResultCallback.argAt(args, index, type);
    }

    /** Logs a bridge error (as ResultCallback.logError); report and dedupe have no reporter here. */
    public static void logError(String tag, String message, Throwable throwable, boolean fatal, boolean report,
            boolean dedupe) {
        ResultCallback.logError(tag, message, throwable, fatal);
    }
}
