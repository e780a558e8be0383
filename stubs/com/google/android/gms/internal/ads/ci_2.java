// Stand-in for Google Mobile Ads internals under their minified names (not served): only the members the code calls; no ad web view is built.
package com.google.android.gms.internal.ads;

import state.PlayerState;

/** The player state of one ad web view. */
public class ci_2 implements PlayerState {
    public final f10_2 webView;

    public ci_2(f10_2 webView) {
        this.webView = webView;
    }
}
