package signal;

/**
 * A request of the NS layer could not be built by reflection on its api; the NS error report gives
 * it code 705.
 */
public class SignalError705 extends RuntimeException {
    public SignalError705(String message, Throwable cause) {
        super(message, cause);
    }
}
