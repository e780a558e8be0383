package io.bidmachine;

/** Stand-in for the BidMachine SDK (an ad object; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public interface IAd {
}
