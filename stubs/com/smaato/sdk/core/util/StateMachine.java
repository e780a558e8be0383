package com.smaato.sdk.core.util;

/** Stand-in for the Smaato SDK (StateMachine; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class StateMachine {
    /** Told of each state change. */
    public interface Listener {
    }
}
