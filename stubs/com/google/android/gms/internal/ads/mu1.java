// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a player: s its analytics collector, M its current output, o its
// listeners.
package com.google.android.gms.internal.ads;

public class mu1 {
    public zv1 s = new zv1();
    public Object M;
    public wh0 o = new wh0();
}
