package io.bidmachine.models;

/** Stand-in for the BidMachine SDK (DataRestrictions; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class DataRestrictions {
}
