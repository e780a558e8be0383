package io.bidmachine.core;

/** Stand-in for the BidMachine SDK (the SDK's network request; the SDK is not served): only the members the ad bridge calls; no event is sent anywhere. */
public class NetworkRequest {
    /** A request's outcome. */
    /** Told when a request is cancelled. */
    public interface CancelCallback {
        void onCanceled();
    }

    public interface Callback {
        void onSuccess(Object result);

        void onFail(Object error);
    }
}
