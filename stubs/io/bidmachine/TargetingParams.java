package io.bidmachine;

/** Stand-in for the BidMachine SDK (the app's targeting parameters; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class TargetingParams {
}
