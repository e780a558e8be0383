/*
 * A session tracker that records every event through the inherited tracking and then hands the
 * same arguments to its own TrackingEventSink.
 */
package io.bidmachine;

import io.bidmachine.tracking.EventData;
import io.bidmachine.tracking.EventTrackerImpl;
import io.bidmachine.tracking.SessionTrackerImpl;
import io.bidmachine.tracking.TrackEventInfo;
import io.bidmachine.tracking.TrackingObject;
import io.bidmachine.utils.BMError;

public final class ForwardingSessionTracker extends SessionTrackerImpl {

    /**
     * Each tracker owns its own sink, created together with the instance.
     */
    public final TrackingEventSink delegate = new TrackingEventSink();

    public ForwardingSessionTracker(EventTrackerImpl eventTracker) {
        super(eventTracker);
    }

    @Override
    public final void trackEvent(TrackingObject data, TrackEventType eventType, TrackEventInfo eventInfo, AdsType adType, BMError bMError, EventData eventData) {
        // Base tracking runs first, so if it throws, the sink never sees the event.
        super.trackEvent(data, eventType, eventInfo, adType, bMError, eventData);
        delegate.trackEvent(data, eventType, eventInfo, adType, bMError, eventData);
    }
}
