/*
 * Defers an ad-failure notification: when run, it hands the holder's ad listener, if non-null, to
 * an AdFailureNotifier built with the stored error and a variant flag.
 */
package io.bidmachine;

import io.bidmachine.core.Utils;
import io.bidmachine.utils.BMError;

public final class AdErrorTask implements Runnable {

    /**
     * Selects the notifier variant: 0 passes 0 to AdFailureNotifier, and any other value passes 1.
     */
    public final int mode;
    public final AdHolder holder;
    public final BMError error;

    public AdErrorTask(AdHolder holder, BMError error, int type) {
        this.mode = type;
        this.holder = holder;
        this.error = error;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                Utils.ifNotNull(holder.bidMachineAd.listener, new AdFailureNotifier(holder, error, 0));
                break;
            default:
                Utils.ifNotNull(holder.bidMachineAd.listener, new AdFailureNotifier(holder, error, 1));
                break;
        }
    }

}
