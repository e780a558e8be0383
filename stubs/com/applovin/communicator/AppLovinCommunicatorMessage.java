package com.applovin.communicator;

/** Stand-in for the AppLovin SDK (AppLovinCommunicatorMessage; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AppLovinCommunicatorMessage {
    private final android.os.Bundle messageData;

    public AppLovinCommunicatorMessage(android.os.Bundle messageData) {
        this.messageData = messageData;
    }

    public android.os.Bundle getMessageData() {
        return messageData;
    }
}
