package errors;

/**
 * A request that failed in the HTTP stack, with the stack's error as cause; the message gives the
 * status code when a response came back.
 */
public class RequestFailedException extends NetException {
    public RequestFailedException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequestFailedException(Throwable cause) {
        super(cause);
    }
}
