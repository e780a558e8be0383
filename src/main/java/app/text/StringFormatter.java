package app.text;

/**
 * String building helpers used by request paths and log lines.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** prefix + first + separator + second, as in "/indie/3/-1". */
    public static String format(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    /** The four parts joined in order, e.g. ("original=", a, ", normalized=", b). */
    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
