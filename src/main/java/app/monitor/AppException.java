/*
 * Unchecked exception that carries only an error message.
 */
package app.monitor;

public final class AppException extends RuntimeException {
    public AppException(String errorMsg) {
        super(errorMsg);
    }
}
