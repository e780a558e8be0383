package io.bidmachine;

/** Stand-in for the BidMachine SDK (told when a held object, such as a bid token, expired; the SDK is not served). */
public interface ExpirationListener {
    void onExpired(Object expired);
}
