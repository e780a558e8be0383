package io.bidmachine.tracking;

/** Stand-in for the BidMachine SDK (an event's tracking info; the SDK is not served): only the members the ad bridge calls; no event is sent anywhere. */
public class TrackEventInfo {
}
