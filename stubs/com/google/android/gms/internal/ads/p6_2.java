// Stand-in for a piece of the media player library that Play services ads bundles under minified
// names (not served by Maven Central): one node of the sample queue's block chain:
// the absolute range [b, c) it covers, its block d (null until one is given) and the next node e.
package com.google.android.gms.internal.ads;

public final class p6_2 {
    public final long b;
    public final long c;
    public Object d;
    public Object e;

    public p6_2(long start, int size) {
        this.b = start;
        this.c = start + size;
    }
}
