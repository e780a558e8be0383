package io.bidmachine;

/** Stand-in for the BidMachine SDK (an ad shown in a view; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public abstract class ViewAd extends BidMachineAd {
}
