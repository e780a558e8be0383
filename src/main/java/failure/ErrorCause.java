package failure;

/**
 * What made a request fail; ErrorResult carries it beside the code and message.
 */
public interface ErrorCause {
}
