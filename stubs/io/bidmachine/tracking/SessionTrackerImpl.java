package io.bidmachine.tracking;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.utils.BMError;

/** Stand-in for the BidMachine SDK (the session event tracker; the SDK is not served): only the members the ad bridge calls; no event is sent anywhere. */
public class SessionTrackerImpl {
    public final EventTrackerImpl eventTracker;

    public SessionTrackerImpl(EventTrackerImpl eventTracker) {
        this.eventTracker = eventTracker;
    }

    public void trackEvent(TrackingObject data, TrackEventType eventType, TrackEventInfo eventInfo, AdsType adType,
            BMError error, EventData eventData) {
    }
}
