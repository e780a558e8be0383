/*
 * Checked exception with an optional message.
 */
package app.window;

public final class ValidationException extends Exception {
    public ValidationException() {
    }

    public ValidationException(String message) {
        super(message);
    }
}
