package codec;

/** Equality and hashing of JCE structure fields, null-safe. */
public final class EndpointType {
    /** The multiplier that field hashes are combined with. */
    public static final int marker = 37;

    private EndpointType() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int hashOf(Object value) {
        return value == null ? 0 : marker * 17 + value.hashCode();
    }

    /** marker under the name the feedback notify structs read (its hash seed). */
    public static final int hashSeed = marker;

    /** areEqual, as the feedback notify structs call it. */
    public static boolean equals(Object first, Object second) {
        return areEqual(first, second);
    }

    /** hashOf of a string field. */
    public static int hashString(String value) {
        return hashOf(value);
    }
}
