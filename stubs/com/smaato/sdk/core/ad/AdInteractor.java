package com.smaato.sdk.core.ad;

/** Stand-in for the Smaato SDK (AdInteractor; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AdInteractor {
    private final java.util.List<com.smaato.sdk.core.util.StateMachine.Listener> listeners = new java.util.ArrayList<>();

    public void addStateListener(com.smaato.sdk.core.util.StateMachine.Listener listener) {
        listeners.add(listener);
    }
}
