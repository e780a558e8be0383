package io.bidmachine;

import java.util.ArrayDeque;
import java.util.Queue;

/** Stand-in for the BidMachine SDK (the SDK's server addresses: none is configured here, so the queue is empty and no request is sent; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public final class UrlProvider {
    private UrlProvider() {
    }

    public static Queue<String> getInitUrlQueue() {
        return new ArrayDeque<>();
    }

    /** The auction url that last answered; later auctions go there first. */
    private static volatile String lastAuctionUrl;

    public static void setAuctionUrlFromSuccessRequest(String url) {
        lastAuctionUrl = url;
    }
}
