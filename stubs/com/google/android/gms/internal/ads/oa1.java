// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public class oa1 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public oa1(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** No ads service here: the counters are not sent anywhere. */
    @Override
    public void run() {
    }
}
