/*
 * Forwards AdRequest outcomes to the owning BidMachineAd: success, failure and expiry each go to
 * the ad's matching processing method.
 */
package io.bidmachine;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

public final class BidMachineAdRequestListener implements AdRequest.AdRequestListener {

    public final BidMachineAd bidMachineAd;

    public BidMachineAdRequestListener(BidMachineAd bidMachineAd) {
        this.bidMachineAd = bidMachineAd;
    }

    @Override
    public void onRequestSuccess(AdRequest adRequest, AuctionResult auctionResult) {
        // The identity check drops callbacks from any request other than the one in the ad's
        // adRequest field, for example after that field points at a newer request; failure and
        // expiry use the same guard.
        if (adRequest == bidMachineAd.adRequest) {
            bidMachineAd.processRequestSuccess(adRequest);
        }
    }

    @Override
    public void onRequestFailed(AdRequest adRequest, BMError bmError) {
        if (adRequest == bidMachineAd.adRequest) {
            bidMachineAd.processRequestFail(bmError);
        }
    }

    @Override
    public void onRequestExpired(AdRequest adRequest) {
        if (adRequest == bidMachineAd.adRequest) {
            bidMachineAd.adProcessCallback.processExpired();
        }
    }

}
