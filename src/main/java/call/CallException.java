package call;

/**
 * A call over the network service failed.
 */
public class CallException extends Exception {
}
