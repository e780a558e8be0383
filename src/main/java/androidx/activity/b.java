package androidx.activity;

/** String builder helpers that the code shares. */
public final class b {
    private b() {
    }

    /** Appends value and suffix to builder and returns the built string. */
    public static String s(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends value and suffix to builder and returns the built string. */
    public static String p(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
