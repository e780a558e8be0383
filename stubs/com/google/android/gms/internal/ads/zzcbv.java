// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an ad request parcel.
package com.google.android.gms.internal.ads;

public class zzcbv {
    /** The request's extras. */
    public android.os.Bundle n;
}
