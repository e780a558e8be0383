// Stand-in for the Adjust attribution SDK (com.adjust.sdk.Adjust; not served by Maven Central here).
// Nothing is sent anywhere: events and ad revenue are accepted and dropped.
package com.adjust.sdk;

public final class Adjust {
    private static AdjustConfig config;

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
    }
}
