package textutil;

/** A builder started with three parts, for the caller to append more. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder create(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
