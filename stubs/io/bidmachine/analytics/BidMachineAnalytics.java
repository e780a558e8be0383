package io.bidmachine.analytics;

import android.content.Context;

/** Stand-in for the BidMachine SDK (its analytics: nothing is collected here; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public final class BidMachineAnalytics {
    private BidMachineAnalytics() {
    }

    public static void initialize(Context context) {
    }
}
