package io.bidmachine.tracking;

/** Stand-in for the BidMachine SDK (an event's data; the SDK is not served): only the members the ad bridge calls; no event is sent anywhere. */
public class EventData {
    private String networkName;

    public EventData setNetworkName(String networkName) {
        this.networkName = networkName;
        return this;
    }
}
