package io.bidmachine.rewarded;

/** Stand-in for the BidMachine SDK (RewardedAd; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class RewardedAd {
    private RewardedListener listener;

    public void setListener(RewardedListener listener) {
        this.listener = listener;
    }
}
