package pipeline;

/**
 * A result that a transporter hands to its ConsumerListener.onResult.
 */
public abstract class Response {
}
