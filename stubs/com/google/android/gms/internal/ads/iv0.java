// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an ad loader: q reports its timings (null until set), s its source,
// s() and t() its two counters, g() its label.
package com.google.android.gms.internal.ads;

public class iv0 {
    public Reporter q;
    public dv0 s;
    public int first;
    public int second;
    public String label = "";

    public int s() {
        return first;
    }

    public int t() {
        return second;
    }

    public String g() {
        return label;
    }

    /** Reports one timing event. */
    public interface Reporter {
        void t(String category, String name, long timeMs, int first, int second, String requestId, dv0 source, String label);
    }
}
