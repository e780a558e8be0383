// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an ad url signer: d signs, g holds the signal bytes (c).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.client.zzu;

public class ru0 {
    public zzu d;
    public Signals g = new Signals();

    public static class Signals {
        public co1 c;
    }
}
