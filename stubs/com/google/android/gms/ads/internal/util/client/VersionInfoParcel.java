// Stand-in for Google Mobile Ads internals under their minified names (not served): only the members the code calls; no ad web view is built.
package com.google.android.gms.ads.internal.util.client;

public class VersionInfoParcel {
    /** The SDK version text. */
    public String afmaVersion;
}
