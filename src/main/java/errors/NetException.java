package errors;

/**
 * A failure of a network request that a transporter hands to its ConsumerListener.onError
 * (VolleyRequest passes one raised during the request on unchanged and wraps any other error).
 */
public class NetException extends ErrorInfo {
    public NetException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetException(Throwable cause) {
        super(cause);
    }
}
