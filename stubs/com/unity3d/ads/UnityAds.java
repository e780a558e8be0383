package com.unity3d.ads;

/** Stand-in for the Unity Ads SDK (UnityAds; the SDK is not served): only the members the ad bridge calls; no ad loads. */
public final class UnityAds {
    private UnityAds() {
    }

    /** The SDK's version: no Unity Ads SDK is in this build, so none. */
    public static String getVersion() {
        return null;
    }
}
