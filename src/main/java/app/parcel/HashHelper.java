package app.parcel;

/**
 * Small string and hash building helpers shared by toString(), hashCode() and key builders.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** Folds value's hash into seed: seed * multiplier + hash (0 for null). */
    public static int combineHash(int seed, int multiplier, Object value) {
        return seed * multiplier + (value == null ? 0 : value.hashCode());
    }

    /** Appends the last field and the closing char, and returns the built string. */
    public static String appendFields(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** A builder holding first followed by second. */
    public static StringBuilder newBuilder(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    /** Joins two keys with '_'. */
    public static String joinPair(String first, String second) {
        return first + '_' + second;
    }

    /** Joins three keys with '_'. */
    public static String joinTriple(String first, String second, String third) {
        return first + '_' + second + '_' + third;
    }

    /** Appends value and suffix to builder and returns the built string. */
    public static String appendValue(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** A fresh random id for one report snapshot. */
    public static String newSnapshotId() {
        return java.util.UUID.randomUUID().toString();
    }
}
