// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a decoding failure.
package com.google.android.gms.internal.ads;

public class zzgiu extends Exception {
    public zzgiu(String message) {
        super(message);
    }
}
