/*
 * Packs several unrelated deferred actions into one Runnable so they can be posted to a thread.
 * Kind chooses the action and fixes the type that target must have; a mismatch fails with
 * ClassCastException only when run.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.core.Utils;
import io.bidmachine.protobuf.InitRequest;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Runs the action selected by kind on the stored target.
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdCridThreadHandler.processPending((AdCridThreadHandler) target);
                return;
            case 1:
                AdRequest.prepareContext((Context) target);
                return;
            case 2:
                // The listener notification is dispatched, if a listener is set, before the ad is
                // destroyed for disabled duplicate showing.
                AdHolder adHolder = (AdHolder) target;
                BidMachineAd bidMachineAd = adHolder.ad;
                Utils.ifNotNull(bidMachineAd.listener, new AdResponseExecutable(adHolder, 1));
                if (bidMachineAd.isDuplicateShowDisabled()) {
                    bidMachineAd.log("duplicate showing is disabled, starting destroy internally");
                    bidMachineAd.destroy();
                }
                return;
            case 3:
                NetworkRegistry.notifyCallback((NetworkRegistryCallback) target);
                return;
            case 4:
                ((InitializationCallback) target).onInitialized();
                return;
            default:
                ((InitRequest.Builder) target).setIfa("00000000-0000-0000-0000-000000000000");
                return;
        }
    }
}
