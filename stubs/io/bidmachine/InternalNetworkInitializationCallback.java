package io.bidmachine;

/** Stand-in for the BidMachine SDK (a network initialisation's callback; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public interface InternalNetworkInitializationCallback {
    void onSuccess(NetworkAdapter networkAdapter);

    void onFail(NetworkAdapter networkAdapter, String errorText);
}
