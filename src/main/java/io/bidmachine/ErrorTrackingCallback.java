/*
 * Network callback for error-tracking URLs. A failure is forwarded to the tracking sink under the
 * Error event's action value, and success needs no action.
 */
package io.bidmachine;

import io.bidmachine.core.NetworkRequest;
import io.bidmachine.tracking.TrackEventInfo;
import io.bidmachine.utils.BMError;

import java.util.ArrayList;
import java.util.List;

public final class ErrorTrackingCallback implements NetworkRequest.Callback {

    public final TrackEventInfo trackEventInfo;

    public final List urls;

    public ErrorTrackingCallback(ArrayList urls, TrackEventInfo eventInfo) {
        this.urls = urls;
        this.trackEventInfo = eventInfo;
    }

    @Override
    public final void onFail(Object obj) {
        BMError failure = (BMError) obj;
        // A null failure is replaced with a generic internal error, so the sink never receives
        // null and still gets the text "Failed to track URL".
        if (failure == null) {
            failure = BMError.internal("Failed to track URL");
        }
        TrackEventType error = TrackEventType.Error;
        TrackEventInfo eventInfo = trackEventInfo;
        TrackingEventSink.dispatchTrackingFail(urls, eventInfo, error.getActionValue(), failure);
    }

    @Override
    public final void onSuccess(Object obj) {
    }
}
