package app.booster.network;

/**
 * String building helpers used by request paths.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** prefix + first + separator + second, as in "/indie/3/-1". */
    public static String concat(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }
}
