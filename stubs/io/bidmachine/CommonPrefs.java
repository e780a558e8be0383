package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the BidMachine SDK (the SDK's common preferences; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public final class CommonPrefs {
    private CommonPrefs() {
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("ad_core_preferences", Context.MODE_PRIVATE);
    }
}
