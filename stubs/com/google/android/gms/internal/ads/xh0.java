// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an ad response loader: d.c(request) gives the pending response.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public class xh0 {
    public Loader d;

    public interface Loader {
        Future<?> c(zzcbv request);
    }
}
