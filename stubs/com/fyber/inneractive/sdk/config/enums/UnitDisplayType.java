package com.fyber.inneractive.sdk.config.enums;

/** Stand-in for the Fyber Marketplace (Inneractive) SDK (UnitDisplayType; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public enum UnitDisplayType {
    DEFAULT, SQUARE, INTERSTITIAL, VERTICAL, LANDSCAPE, MRECT, REWARDED, BANNER
}
