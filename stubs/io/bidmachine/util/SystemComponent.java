package io.bidmachine.util;

/** Stand-in for the BidMachine rendering SDK (SystemComponent; the SDK is not served): only the members the ad bridge calls; no ad is ever shown. */
public class SystemComponent {
}
