package io.bidmachine;

import android.content.Context;

/** Stand-in for the BidMachine SDK (the app's build info as the SDK reports it: the package name; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class BuildInfo {
    public final String packageName;

    public BuildInfo(String packageName) {
        this.packageName = packageName;
    }

    public static BuildInfo create(Context context) {
        return new BuildInfo(context.getPackageName());
    }
}
