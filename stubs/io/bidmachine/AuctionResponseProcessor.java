package io.bidmachine;

import com.explorestack.protobuf.openrtb.Response;

/** Stand-in for the BidMachine SDK (turns an auction response into an ad response for the request; no auction runs here, so there is
 * nothing to process and no callback is made; the SDK is not served). */
public final class AuctionResponseProcessor {

    private AuctionResponseProcessor() {
    }

    public static void process(AdRequestParameters parameters, NetworkAdUnitManager networkAdUnitManager, Response response,
                               Object callback) {
        networkAdUnitManager.notifyNetworkAuctionResult(null);
    }
}
