package io.bidmachine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the BidMachine SDK (tells the bidding ad networks of an auction's result and end; no network is bundled here, so none
 * is told; the SDK is not served). */
public class NetworkAdUnitManager {
    public final List networks = new CopyOnWriteArrayList();
    public volatile Object lastAuctionResult;

    public void notifyNetworkAuctionResult(Object auctionResult) {
        lastAuctionResult = auctionResult;
    }

    public void notifyNetworkClearAuction() {
        lastAuctionResult = null;
    }
}
