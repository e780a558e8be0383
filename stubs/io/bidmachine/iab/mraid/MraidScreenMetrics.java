package io.bidmachine.iab.mraid;

/** Stand-in for the BidMachine SDK (IAB MRAID rendering; no ad is ever rendered here) (MraidScreenMetrics; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class MraidScreenMetrics {
}
