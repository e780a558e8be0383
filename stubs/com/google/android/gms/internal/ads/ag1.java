// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; the ad request fetcher. No ad server is rebuilt here: every fetch
// answers 204 (no fill) with no body.
package com.google.android.gms.internal.ads;

public class ag1 {
    public final int kind;
    public final Object context;
    public final Object version;
    public final Object extra;

    /** A copy of another one. */
    public ag1(ag1 other) {
        this(other.kind, other.context, other.version, other.extra);
    }

    public ag1(int kind, Object context, Object version, Object extra) {
        this.kind = kind;
        this.context = context;
        this.version = version;
        this.extra = extra;
    }

    public xi0 n(wi0 request) {
        return new xi0(204, null);
    }
}
