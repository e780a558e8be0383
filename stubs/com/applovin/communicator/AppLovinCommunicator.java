package com.applovin.communicator;

/** Stand-in for the AppLovin SDK (AppLovinCommunicator; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AppLovinCommunicator {
    private static AppLovinCommunicator instance;
    private final java.util.Map<String, java.util.List<AppLovinCommunicatorSubscriber>> subscribers = new java.util.HashMap<>();

    public static synchronized AppLovinCommunicator getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new AppLovinCommunicator();
        }
        return instance;
    }

    /** Keeps the subscriber for the topic; no SDK here publishes to it. */
    public synchronized void subscribe(AppLovinCommunicatorSubscriber subscriber, String topic) {
        java.util.List<AppLovinCommunicatorSubscriber> list = subscribers.get(topic);
        if (list == null) {
            list = new java.util.ArrayList<>();
            subscribers.put(topic, list);
        }
        list.add(subscriber);
    }
}
