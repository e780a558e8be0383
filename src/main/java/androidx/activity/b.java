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
        return app.parcel.HashHelper.build(builder, value, suffix);
    }

    /** Appends value and suffix to builder and returns the built string. */
    public static String q(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** A builder holding prefix, value and suffix, for the caller to append more. */
    public static StringBuilder t(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /** prefix followed by value, as in "success, iValidate=0". */
    public static String i(int value, String prefix) {
        return prefix + value;
    }

    /** prefix, value, middle and suffix in order, as in "code: 3, msg: busy". */
    public static String k(int value, String prefix, String middle, String suffix) {
        return prefix + value + middle + suffix;
    }

    /** A builder holding prefix, value and suffix, for the caller to append more. */
    public static StringBuilder w(String prefix, String value, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /** prefix, value and suffix in order, as in "event0000000042_". */
    public static String o(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
