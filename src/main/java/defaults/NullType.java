package defaults;

/**
 * Stands for the type of a null constructor argument in DefaultInstances; it matches any
 * parameter type.
 */
public final class NullType {
    private NullType() {
    }
}
