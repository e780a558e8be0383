// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a callback of the given kind over its three values.
package com.google.android.gms.internal.ads;

public class o1_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public o1_2(int kind, Object a, Object b, Object c) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
    }
}
