package com.applovin.sdk;

/** Stand-in for the AppLovin SDK (AppLovinAdType; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AppLovinAdType {
    public static final AppLovinAdType REGULAR = new AppLovinAdType("REGULAR");
    public static final AppLovinAdType INCENTIVIZED = new AppLovinAdType("INCENTIVIZED");

    private final String label;

    private AppLovinAdType(String label) {
        this.label = label;
    }
}
