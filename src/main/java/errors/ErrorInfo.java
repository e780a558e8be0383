package errors;

/**
 * A failure that a transporter hands to its ConsumerListener.onError (e.g. the no-network fast fail).
 */
public class ErrorInfo extends Exception {
    public ErrorInfo(String message) {
        super(message);
    }

    public ErrorInfo(String message, Throwable cause) {
        super(message, cause);
    }

    public ErrorInfo(Throwable cause) {
        super(cause);
    }
}
