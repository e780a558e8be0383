package util;

/** Log-text helpers of the crash report's data builder (app.AppUtils). */
public final class MiscUtils {
    private MiscUtils() {
    }

    /** The message followed by the error's text, e.g. "makeParam fail for java.io.IOException: x". */
    public static String describe(String message, Throwable error) {
        return StringUtils.concat(message, error);
    }
}
