/*
 * Relays a network adapter's init result to a NetworkInitTracker held only weakly, so the tracker
 * can be garbage-collected in the meantime, after which both callbacks do nothing. On success it
 * logs, finishes or clears the header-bidding init event, and removes the tracker from the shared
 * pendingTrackers collection.
 */
package io.bidmachine;

import io.bidmachine.core.Logger;
import io.bidmachine.tracking.EventData;
import io.bidmachine.tracking.TrackingObject;

import java.lang.ref.WeakReference;

public final class WeakNetworkInitCallback implements InternalNetworkInitializationCallback {
    public final WeakReference<NetworkInitTracker> callbackRef;

    public WeakNetworkInitCallback(NetworkInitTracker networkInitTracker) {
        this.callbackRef = new WeakReference<>(networkInitTracker);
    }

    @Override
    public final void onFail(NetworkAdapter networkAdapter, String errorText) {
        NetworkInitTracker networkInitTracker = callbackRef.get();
        if (networkInitTracker != null) {
            networkInitTracker.fail(errorText);
        }
    }

    @Override
    public final void onSuccess(NetworkAdapter networkAdapter) {
        NetworkInitTracker networkInitTracker = callbackRef.get();
        if (networkInitTracker != null) {
            TrackingObject trackingObject = networkInitTracker.trackingObject;
            String str = networkInitTracker.networkName;
            Logger.d(str, new ListenerCallback(networkAdapter, 7));
            // Only header-bidding adapters finish the HeaderBiddingNetworkInitialize event, tagged
            // with the network name. For other adapters that event is cleared instead.
            if (networkAdapter instanceof HeaderBiddingAdapter) {
                trackingObject.eventFinish(
                    TrackEventType.HeaderBiddingNetworkInitialize,
                    null,
                    new EventData().setNetworkName(str),
                    null
                );
            } else {
                trackingObject.clearEvent(TrackEventType.HeaderBiddingNetworkInitialize);
            }

            // In this class, removal happens only on success. onFail leaves pendingTrackers
            // untouched.
            NetworkInitTracker.pendingTrackers.remove(networkInitTracker);
        }
    }
}
