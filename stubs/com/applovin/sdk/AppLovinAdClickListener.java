package com.applovin.sdk;

/** Stand-in for the AppLovin SDK (AppLovinAdClickListener; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public interface AppLovinAdClickListener {
}
