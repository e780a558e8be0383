// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; the SDK uid reader: a gives the key, d the report of its codes.
package com.google.android.gms.internal.ads;

public class n21 {
    public KeySource a;
    public v31 d = new v31();

    public interface KeySource {
        px0 b();
    }
}
