package text;

import java.util.List;

/**
 * String building helpers used by toString() and log lines.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** Appends the list's length ("null" for no list) and the closing char; returns the text. */
    public static String formatList(StringBuilder builder, List<?> list, char end) {
        builder.append(list == null ? "null" : String.valueOf(list.size()));
        builder.append(end);
        return builder.toString();
    }

    /** prefix + value + suffix. */
    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value, e.g. "delay time: " + 3000. */
    public static String concat(long value, String prefix) {
        return prefix + value;
    }
}
