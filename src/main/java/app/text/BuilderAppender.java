package app.text;

/** Builds a log message from two ints between three labels; callers append the rest to the builder. */
public final class BuilderAppender {
    private BuilderAppender() {
    }

    /** first + a + second + b + third, e.g. ("task complete dialog shown, before=", 1, ", after=", 2, ", server="). */
    public static StringBuilder buildMessage(int a, int b, String first, String second, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }

    public static StringBuilder joinInts(int a, int b, String first, String second, String third) {
        return buildMessage(a, b, first, second, third);
    }
}
