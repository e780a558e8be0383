package signal;

/**
 * The signal channel answered a request with an error.
 */
public class SignalException extends Exception {
}
