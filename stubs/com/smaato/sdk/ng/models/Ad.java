package com.smaato.sdk.ng.models;

/** Stand-in for the Smaato SDK (Ad; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class Ad {
    public boolean isCustomCTAEnabled() {
        return false;
    }

    public boolean hasEndCard() {
        return false;
    }

    public boolean hasCustomEndCard() {
        return false;
    }
}
