// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a service connection that answers one pending result: c is its
// lock, d whether it was started, f the request, g the client, b the result, h and i its callback
// and executor.
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.internal.BaseGmsClient;

public class bi0 {
    public final Object c = new Object();
    public boolean d;
    public Object f;
    public BaseGmsClient<?> g;
    public az_2 b = new az_2();
    public Object h;
    public Object i;
}
