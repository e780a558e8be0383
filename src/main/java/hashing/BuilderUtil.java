package hashing;

/** Steps of a generated hashCode. */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    /** Adds a float field's hash to the running hash and multiplies for the next field. */
    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
