package text;

/** Builds text from two ints between three labels; callers append the rest to the builder. */
public final class BuilderAppender {
    private BuilderAppender() {
    }

    /** first + a + second + b + third, e.g. ("Connecting(delayTime: ", 5, ", increment: ", 2, ", lost: "). */
    public static StringBuilder appendInts(int a, int b, String first, String second, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }
}
