package requests;

/** The request a new session is opened for. */
public final class PendingRequest {
}
