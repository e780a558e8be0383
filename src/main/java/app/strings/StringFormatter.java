package app.strings;

import java.util.List;

/** String building for toString(): a list and a closing char. */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** Appends the list ("null" for no list) and the closing char; returns the text. */
    public static String appendWithSuffix(StringBuilder builder, List<?> list, char suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }
}
