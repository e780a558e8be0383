/*
 * Ad request listener that releases an expired request from BidMachineFetcher; its success and
 * failure callbacks do nothing.
 */
package io.bidmachine;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

public final class BidMachineRequestListener implements AdRequest.AdRequestListener {

    @Override
    public void onRequestExpired(AdRequest request) {
        BidMachineFetcher.release(request);
    }

    @Override
    public void onRequestSuccess(AdRequest request, AuctionResult auctionResult) {

    }

    @Override
    public void onRequestFailed(AdRequest request, BMError error) {

    }
}
