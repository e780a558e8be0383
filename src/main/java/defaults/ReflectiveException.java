package defaults;

/**
 * A reflective lookup, access or construction in DefaultInstances failed; the cause says which.
 */
public final class ReflectiveException extends Exception {
    public ReflectiveException(Throwable cause) {
        super(cause);
    }
}
