package app.holder;

/**
 * Holds the (code, message) error callback of a client-channel request (ErrorReporter.reportError invokes it).
 */
public final class CallbackHolder {
    public final Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}
