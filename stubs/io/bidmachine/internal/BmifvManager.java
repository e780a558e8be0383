package io.bidmachine.internal;

import android.content.Context;

import io.bidmachine.CommonPrefs;

/** Stand-in for the BidMachine SDK (the SDK is not served): only the members the ad bridge calls; no ad is loaded. Keeps in the SDK's preferences how many sessions its vendor id lives. */
public class BmifvManager {
    public void updateTtlSessions(Context context, int ttlSessions) {
        CommonPrefs.get(context).edit().putInt("bmifv_ttl_sessions", ttlSessions).apply();
    }
}
