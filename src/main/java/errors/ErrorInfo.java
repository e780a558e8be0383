package errors;

/**
 * A failure that a transporter hands to its ConsumerListener.onError (e.g. the no-network fast fail).
 */
public class ErrorInfo extends Exception {
    public ErrorInfo(String message) {
        super(message);
    }
}
