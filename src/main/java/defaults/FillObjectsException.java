package defaults;

/**
 * Default filling of a decoded response could not start, for example because its type is unknown.
 */
public final class FillObjectsException extends Exception {
    public FillObjectsException(String message) {
        super(message);
    }
}
