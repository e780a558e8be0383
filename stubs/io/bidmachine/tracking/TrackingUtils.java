package io.bidmachine.tracking;

/** Stand-in for the BidMachine SDK (TrackingUtils; the SDK is not served): starts an event of a tracked object; nothing is sent anywhere. */
public final class TrackingUtils {

    private TrackingUtils() {
    }

    public static void startEvent(TrackingObject trackingObject, io.bidmachine.TrackEventType eventType) {
        if (trackingObject != null) {
            trackingObject.eventStart(eventType, null);
        }
    }
}
