package io.bidmachine;

import java.util.List;

import io.bidmachine.tracking.EventData;
import io.bidmachine.tracking.TrackEventInfo;
import io.bidmachine.tracking.TrackingObject;
import io.bidmachine.utils.BMError;

/** Stand-in for the BidMachine SDK (the tracking event sink; the SDK is not served): only the members the ad bridge calls; no event is sent anywhere. */ 
public class TrackingEventSink {
    /** A failed tracking call: logged (no tracker here). */
    public static void dispatchTrackingFail(List urls, TrackEventInfo info, String action, BMError error) {
        android.util.Log.w("BidMachineTracking", "tracking " + action + " failed: " + error);
    }

    /** An event of a session: nothing tracks it here. */
    public void trackEvent(TrackingObject data, TrackEventType eventType, TrackEventInfo eventInfo, AdsType adType,
            BMError error, EventData eventData) {
    }
}
