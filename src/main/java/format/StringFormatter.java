package format;

/**
 * String building helpers used by exception messages.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** prefix followed by value, as in "byteCount < 0: -1". */
    public static String withPrefix(long value, String prefix) {
        return prefix + value;
    }
}
