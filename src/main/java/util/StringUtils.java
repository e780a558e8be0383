package util;

/** String and hash helpers that the code shares. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Folds value's hash into seed: (seed + value.hashCode()) * multiplier (0 for null). */
    public static int mixHash(int seed, int multiplier, Object value) {
        return (seed + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** first followed by second ("null" for null). */
    public static String concat(String first, Object second) {
        return first + second;
    }

    /** first, second and third, one after another ("null" for a null one). */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** A builder that starts with first. */
    public static StringBuilder builderOf(String first) {
        return new StringBuilder().append(first);
    }

    /** first followed by second. */
    public static String join(String first, String second) {
        return first + second;
    }
}
