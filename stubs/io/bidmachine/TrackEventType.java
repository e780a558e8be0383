package io.bidmachine;

/** Stand-in for the BidMachine SDK (tracked event types; the SDK is not served): only the members the ad bridge calls; no event is sent anywhere. */
public enum TrackEventType {
    Show, Error, InitLoading, AdUnitLoadStart, AuctionRequest, HeaderBiddingNetworkInitialize;

    /** The event's action name as tracking URLs carry it. */
    public String getActionValue() {
        return name();
    }
}
