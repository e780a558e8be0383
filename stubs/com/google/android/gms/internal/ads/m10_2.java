// Stand-in for Google Mobile Ads internals under their minified names (not served): only the members the code calls; no ad web view is built.
package com.google.android.gms.internal.ads;

/** The page-result hook of an ad web view (kind 0: tells the player state). */
public class m10_2 {
    public final ci_2 state;
    public final int kind;

    public m10_2(ci_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }
}
