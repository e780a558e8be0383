package com.applovin.communicator;

/** Stand-in for the AppLovin SDK (AppLovinCommunicatorSubscriber; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public interface AppLovinCommunicatorSubscriber {
    String getCommunicatorId();

    void onMessageReceived(AppLovinCommunicatorMessage message);
}
