/*
 * Network callback for ordinary tracking URLs. On failure it reports the urls to the tracking sink
 * under this callback's own event action, and success is ignored.
 */
package io.bidmachine;

import io.bidmachine.core.NetworkRequest;
import io.bidmachine.tracking.TrackEventInfo;
import io.bidmachine.utils.BMError;

import java.util.ArrayList;
import java.util.List;

public final class TrackingCallback implements NetworkRequest.Callback {

    public final TrackEventType eventType;
    public final TrackEventInfo trackEventInfo;
    public final List urls;

    public TrackingCallback(ArrayList urls, TrackEventInfo trackEventInfo, TrackEventType eventType) {
        this.urls = urls;
        this.trackEventInfo = trackEventInfo;
        this.eventType = eventType;
    }

    @Override
    public final void onFail(Object obj) {
        BMError failure = (BMError) obj;
        // A null failure becomes a generic internal error, so the sink always receives a BMError
        // with the text "Failed to track URL".
        if (failure == null) {
            failure = BMError.internal("Failed to track URL");
        }
        TrackingEventSink.dispatchTrackingFail(urls, trackEventInfo, eventType.getActionValue(), failure);
    }

    @Override
    public final void onSuccess(Object obj) {
    }
}
