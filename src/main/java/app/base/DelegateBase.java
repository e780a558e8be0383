package app.base;

import transport.BaseTransporter;

/**
 * Declares no members of its own.
 */
public abstract class DelegateBase extends BaseTransporter {

    /** Fetches a cached request's answer from the network; the answer goes to listener. */
    public void fetch(params.RequestParams params, transport.ConsumerListener listener) {
        transport(params, listener);
    }
}
