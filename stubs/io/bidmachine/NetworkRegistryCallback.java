package io.bidmachine;

/** Stand-in for the BidMachine SDK (a network registration's callback; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public interface NetworkRegistryCallback {
    void onRegistered();
}
