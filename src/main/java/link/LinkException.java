package link;

/**
 * A request of the NS link layer failed (LinkListener.onError). The mtp data layer's failures
 * (com.dallevex.mtp.data.exception.DataException and its kinds) are these errors under their own
 * name: DataException extends this class, so LinkUtils.unwrapCause finds them in a cause chain.
 */
public class LinkException extends Exception {
    public LinkException() {
    }

    public LinkException(String message) {
        super(message);
    }

    public LinkException(String message, Throwable cause) {
        super(message, cause);
    }

    public LinkException(Throwable cause) {
        super(cause);
    }
}
