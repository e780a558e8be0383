package io.bidmachine;

/** Stand-in for the BidMachine SDK (a full-screen ad's listener, told when the ad closes and whether it was watched to the end; the SDK is
 * not served). */
public interface AdFullScreenListener extends AdListener {
    void onAdClosed(IAd ad, boolean finished);
}
