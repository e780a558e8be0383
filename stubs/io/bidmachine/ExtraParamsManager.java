package io.bidmachine;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the BidMachine SDK (the extras an init response hands the SDK: they are kept; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public final class ExtraParamsManager {
    private static final ExtraParamsManager INSTANCE = new ExtraParamsManager();
    private final Map<String, String> extras = new HashMap<>();

    public static ExtraParamsManager get() {
        return INSTANCE;
    }

    public synchronized void setExtras(Context context, Map<String, String> values) {
        extras.clear();
        if (values != null) {
            extras.putAll(values);
        }
    }
}
