package com.chartboost.sdk;

/** Stand-in for the Chartboost SDK (Chartboost; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class Chartboost {
    private static Object delegate;

    public static Object getDelegate() {
        return delegate;
    }
}
