// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a signal failure.
package com.google.android.gms.internal.ads;

public class zzige extends Exception {
    public zzige(String message) {
        super(message);
    }
}
