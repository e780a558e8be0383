// Stand-in: OkHttp's header name/value checks and lenient add (internal to okhttp3.Headers.Builder,
// not public in the served okhttp) under the name checks.ConfigValue that the code calls.
package checks;

import app.monitor.HeadersBuilder;

public final class ConfigValue {
    private ConfigValue() {
    }

    /** A header name is non-empty and printable ASCII without spaces. */
    public static void checkName(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= '\u0020' || c >= '\u007f') {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
            }
        }
    }

    /** A header value holds tabs and printable ASCII only. */
    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < '\u0020' || c >= '\u007f')) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in " + name + " value");
            }
        }
    }

    /** Appends the name and the trimmed value. */
    public static void appendPair(HeadersBuilder builder, String name, String value) {
        builder.entries.add(name);
        builder.entries.add(value.trim());
    }
}
