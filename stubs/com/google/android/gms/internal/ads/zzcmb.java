// Stand-in for Google Mobile Ads internals under their minified names (not served): only the members the code calls; no ad web view is built.
package com.google.android.gms.internal.ads;

/** The failure of building an ad web view. */
public class zzcmb extends Exception {
    public zzcmb(String message) {
        super(message);
    }
}
