/*
 * Checked exception that carries either a message or a wrapped cause.
 */
package defaults;

public final class SharedUtilsException extends Exception {
    public SharedUtilsException(String message) {
        super(message);
    }

    public SharedUtilsException(Throwable cause) {
        super(cause);
    }
}
