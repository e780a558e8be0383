package io.bidmachine.rewarded;

/** Stand-in for the BidMachine SDK (RewardedListener; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public interface RewardedListener {
}
