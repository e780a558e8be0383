package ne;

/** String and hash helpers that the code shares. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Folds value's hash into seed: seed * multiplier + hash (0 for null). */
    public static int combineHash(int seed, int multiplier, Object value) {
        return seed * multiplier + (value == null ? 0 : value.hashCode());
    }

    /** The parts joined in order. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** first, separator and second joined. */
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    /** A builder that starts with first. */
    public static StringBuilder builderOf(String first) {
        return new StringBuilder(first);
    }

    /** A builder that starts with first. */
    public static StringBuilder newBuilder(String first) {
        return new StringBuilder(first);
    }
}
