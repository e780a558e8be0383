package io.bidmachine;

/** Stand-in for the BidMachine SDK (a header-bidding network adapter; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public interface HeaderBiddingAdapter {
}
