package app.util;

/** String building helpers of the embedded HTTP client. */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    /** Appends value then end, and answers the built text. */
    public static String appendValue(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
