package io.bidmachine;

/** Stand-in for the BidMachine SDK (BidMachineFetcher; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class BidMachineFetcher {
    public static String describeRelease(AdRequest adRequest) {
        return "Release " + adRequest;
    }

    public static String describeExecute(AdRequest adRequest) {
        return "Execute " + adRequest;
    }

    /** Drops the fetched request; nothing is kept here, so nothing is dropped. */
    public static void release(AdRequest adRequest) {
    }
}
