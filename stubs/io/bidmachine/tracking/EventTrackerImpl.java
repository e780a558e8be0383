package io.bidmachine.tracking;

/** Stand-in for the BidMachine SDK (event tracking) (EventTrackerImpl; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class EventTrackerImpl {
    public static String errorMessage(int eventId, io.bidmachine.utils.BMError error) {
        return "Dispatching error event " + eventId + " - " + error;
    }
}
