package io.bidmachine;

/** Stand-in for the BidMachine SDK (told when the SDK's init is done; the SDK is not served). */
public interface InitializationCallback {
    void onInitialized();
}
