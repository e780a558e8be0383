package io.bidmachine.rendering.model;

/** Stand-in for the BidMachine rendering SDK (BrokenCreativeEvent; the SDK is not served): only the members the ad bridge calls; no ad is ever shown. */
public class BrokenCreativeEvent {
}
