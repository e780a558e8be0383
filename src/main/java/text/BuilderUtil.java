package text;

/** Finishes the toString() texts that are built in a StringBuilder. */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    /** Appends value and then suffix, and returns the whole text. */
    public static String appendWithSuffix(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends value and then suffix, and returns the whole text. */
    public static String appendWithSuffix(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends value and then suffix, and returns the whole text. */
    public static String appendFloat(StringBuilder builder, float value, char suffix) {
        return appendWithSuffix(builder, value, suffix);
    }

    /** Appends value and then the closing char, and returns the whole text. */
    public static String appendAndClose(StringBuilder builder, long value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Appends value and then the closing char, and returns the whole text. */
    public static String appendAndClose(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Appends the four parts in order to builder. */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /** Logs prefix + value + suffix at level through logger. */
    public static void logConcat(String prefix, String value, String suffix, app.log.LogSink logger, int level) {
        logger.log(level, prefix + value + suffix);
    }

    /** Logs prefix, value and suffix as one line at level (ProductDetailsListener, app.task.TaskRunnable). */
    public static void logJoined(String prefix, String value, String suffix, app.log.LogSink logger, int level) {
        logger.log(level, prefix + value + suffix);
    }

    /**
     * A builder holding prefix + value + middle + number + tail, for the caller to go on appending
     * (app.lifecycle.LifecycleDispatcher: "... activity=" Name " taskId=" 12 " active=").
     */
    public static StringBuilder join(int number, String prefix, String value, String middle, String tail) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(middle);
        builder.append(number);
        builder.append(tail);
        return builder;
    }
}
