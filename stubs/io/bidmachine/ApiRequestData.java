package io.bidmachine;

/** Stand-in for the BidMachine SDK (ApiRequestData; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public interface ApiRequestData {
}
