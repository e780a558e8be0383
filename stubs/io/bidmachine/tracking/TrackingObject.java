package io.bidmachine.tracking;

/** Stand-in for the BidMachine SDK (a tracked object; the SDK is not served): only the members the ad bridge calls; no event is sent anywhere. */
public class TrackingObject {
    /** An event of this object ended; nothing tracks it here. */
    public void eventFinish(io.bidmachine.TrackEventType eventType, Object adsType, EventData eventData,
            io.bidmachine.utils.BMError error) {
    }

    /** Drops a started event; nothing tracks it here. */
    public void clearEvent(io.bidmachine.TrackEventType eventType) {
    }

    /** An event of this object starts; nothing tracks it here. */
    public void eventStart(io.bidmachine.TrackEventType eventType, Object adsType) {
    }
}
