package util;

/** Message helpers of the monitoring code. */
public final class StringUtil {
    private StringUtil() {
    }

    /** The message followed by the error (as util.MiscUtils.describe writes it). */
    public static String concatWithError(String message, Throwable error) {
        return MiscUtils.describe(message, error);
    }
}
