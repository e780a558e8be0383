package io.bidmachine.rendering.ad.view;

/** Stand-in for the BidMachine rendering SDK (AdView; the SDK is not served): only the members the ad bridge calls; no ad is ever shown. */
public class AdView {
}
