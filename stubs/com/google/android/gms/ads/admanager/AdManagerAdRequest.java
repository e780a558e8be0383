package com.google.android.gms.ads.admanager;

/** Stand-in for Google Mobile Ads (an Ad Manager request; Play services ads is not served): only the members the ad adapters call; no ad ever loads. */
public class AdManagerAdRequest {
}
