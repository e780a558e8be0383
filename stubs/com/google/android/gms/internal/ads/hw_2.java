// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an app-info snapshot (the package it is of).
package com.google.android.gms.internal.ads;

public class hw_2 {
    public final String packageName;

    public hw_2(String packageName) {
        this.packageName = packageName;
    }
}
