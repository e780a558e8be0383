package io.bidmachine;

import io.bidmachine.utils.BMError;

/** Stand-in for the BidMachine SDK (an ad's process callback; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public interface AdProcessCallback {
    void processLoadSuccess();

    void processLoadFail(BMError error);

    void processClosed();

    void processFinished();

    /** A click the SDK verified on [component]; nothing is reported here. */
    default void processClickVerified(io.bidmachine.util.SystemComponent component) {
    }
}
