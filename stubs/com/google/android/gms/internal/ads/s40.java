// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a runnable of the given kind over its owner. No ad work runs here.
package com.google.android.gms.internal.ads;

public class s40 implements Runnable {
    public final Object owner;
    public final int kind;

    public s40(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
