package com.fyber.inneractive.sdk.activities;

/** Stand-in for the Fyber Marketplace (Inneractive) SDK (InneractiveFullscreenAdActivity; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class InneractiveFullscreenAdActivity extends android.app.Activity {
    public android.view.ViewGroup getLayout() {
        return null;
    }
}
