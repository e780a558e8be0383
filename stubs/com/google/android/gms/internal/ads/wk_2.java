// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; the SDK's flags, each with its default value.
package com.google.android.gms.internal.ads;

public class wk_2 {
    /** Seconds to wait for an ad response. */
    public static final qk J6 = new qk(10);
    /** How many times an ad fetch is tried. */
    public static final qk m8 = new qk(1);
    /** Whether fetch attempts are tracked. */
    public static final qk n8 = new qk(false);
    /** Whether ad urls are signed. */
    public static final qk oa = new qk(false);
    /** The url parameter of a signature. */
    public static final qk pa = new qk("sig");
    /** Whether the request service answers through a file descriptor. */
    public static final qk S2 = new qk(false);
    /** Whether the binder call's start time is put in the request's extras. */
    public static final qk T2 = new qk(false);
}
