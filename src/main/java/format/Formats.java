package format;

/**
 * String building helpers.
 */
public final class Formats {
    private Formats() {
    }

    /** The value in decimal followed by suffix, e.g. join(3, "") is "3". */
    public static String join(int value, String suffix) {
        return value + suffix;
    }
}
