/*
 * One executable whose behaviour is chosen by type: type 0 takes an AdResponse and replaces the
 * holder's creative-id monitoring handler, and any other type takes an AdListener and reports a
 * close to full-screen listeners.
 */
package io.bidmachine;

import io.bidmachine.core.Utils;

public final class AdResponseExecutable implements Executable {

    public final AdHolder holder;
    public final int type;

    public AdResponseExecutable(AdHolder auctionResultObservable, int type) {
        this.type = type;
        this.holder = auctionResultObservable;
    }

    @Override
    public void execute(Object obj) {
        switch (type) {
            case 0:
                AdResponse response = (AdResponse) obj;
                AdHolder holder = this.holder;
                // Any existing handler is passed to an ObjectDispatcher with mode 2 before the
                // field can be overwritten; when monitoring is disabled the field keeps the old
                // handler.
                Utils.ifNotNull(holder.cridThreadHandler, new ObjectDispatcher(2));

                if (response.isCridMonitoringEnabled) {
                    holder.cridThreadHandler = new AdCridThreadHandler(response.getAuctionResult().getCreativeId());
                }
                break;
            default:
                AdListener adListener = (AdListener) obj;
                BidMachineAd bidMachineAd = this.holder.bidMachineAd;
                // Other listener types get nothing; the closed callback carries whether finish was
                // already tracked.
                if (adListener instanceof AdFullScreenListener) {
                    bidMachineAd.log("notify AdClosed");
                    AdFullScreenListener listener = (AdFullScreenListener) adListener;
                    boolean finished = bidMachineAd.isFinishTracked.get();
                    listener.onAdClosed(bidMachineAd, finished);
                }
                break;
        }
    }

}
