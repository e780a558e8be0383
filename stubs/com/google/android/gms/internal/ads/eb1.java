// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a provider of one value.
package com.google.android.gms.internal.ads;

public class eb1 {
    public Object value;

    public Object get() {
        return value;
    }
}
