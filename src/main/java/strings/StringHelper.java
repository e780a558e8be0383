package strings;

/** Message helpers of the monitoring logs. */
public final class StringHelper {
    private StringHelper() {
    }

    /** prefix followed by the value's text. */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
