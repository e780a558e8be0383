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
}
