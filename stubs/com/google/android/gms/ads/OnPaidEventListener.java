package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (the paid-event listener; Play services ads is not served): only the members the ad adapters call; no ad ever loads. */
public interface OnPaidEventListener {
}
