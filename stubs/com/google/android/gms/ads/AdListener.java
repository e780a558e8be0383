package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (AdListener; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public abstract class AdListener {
}
