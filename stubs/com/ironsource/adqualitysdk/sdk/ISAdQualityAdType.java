// Stand-in for the ad type enum of IronSource's ad-quality SDK (not served by a registry).
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityAdType {
    UNKNOWN, BANNER, INTERSTITIAL, REWARDED_VIDEO, NATIVE;

    /** The type of the given number (its position in this list); UNKNOWN for any other. */
    public static ISAdQualityAdType fromInt(int value) {
        ISAdQualityAdType[] all = values();
        return value >= 0 && value < all.length ? all[value] : UNKNOWN;
    }
}
