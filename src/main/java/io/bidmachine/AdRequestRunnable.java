/*
 * Restarts an ad request's load on whatever thread runs it. The previous attempt is torn down and
 * its flags reset, a fresh timeout is armed, auction tracking starts, and the request is sent. Any
 * throwable becomes a request failure.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.core.Logger;
import io.bidmachine.protobuf.ResponsePayload;
import io.bidmachine.tracking.TrackingUtils;
import io.bidmachine.utils.BMError;

public final class AdRequestRunnable implements Runnable {

    public final Context context;
    public final AdRequest adRequest;

    public AdRequestRunnable(AdRequest adRequest, Context context) {
        this.adRequest = adRequest;
        this.context = context;
    }

    @Override
    public final void run() {
        final AdRequest adRequest = this.adRequest;
        final Context context = this.context;
        try {
            // Old load state is removed first so a stale timeout or attached response cannot act
            // on the new attempt.
            adRequest.cancel();
            adRequest.unsubscribeTimeOut();
            AdResponse adResponse = adRequest.adResponse;
            if (adResponse != null) {
                adResponse.detachAdRequest(adRequest);
                adRequest.adResponse = null;
            }
            // Both flags go back to false before the new timeout is subscribed, so the attempt
            // starts neither canceled nor completed.
            adRequest.isApiRequestCanceled.set(false);
            adRequest.isApiRequestCompleted.set(false);
            adRequest.subscribeTimeOut();
            adRequest.log(new ObjectDispatcher(1));
            BidMachineTrackingObject bidMachineTrackingObject = adRequest.trackingObject;
            TrackEventType eventType = TrackEventType.AuctionRequest;
            TrackingUtils.startEvent(bidMachineTrackingObject, eventType);
            // A preset bid payload is processed directly; only when it is null is a request object
            // built from the context.
            ResponsePayload bidPayload = adRequest.adRequestParameters.getBidPayload();
            if (bidPayload != null) {
                adRequest.processBidPayload(bidPayload);
            } else {
                adRequest.processRequestObject(context);
            }
        } catch (Throwable th) {
            Logger.w(th);
            adRequest.processRequestFail(BMError.throwable("Exception loading ad request", th));
        }
    }
}
