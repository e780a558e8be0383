package com.applovin.impl.sdk;

/** Stand-in for the AppLovin SDK (AppLovinBroadcastManager; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AppLovinBroadcastManager {
    private static AppLovinBroadcastManager instance;

    public static synchronized AppLovinBroadcastManager getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new AppLovinBroadcastManager();
        }
        return instance;
    }

    /** Told of a broadcast the SDK sends; no SDK sends any here. */
    public interface Receiver {
    }
}
