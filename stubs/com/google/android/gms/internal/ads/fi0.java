// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; future callbacks. No ad callback is attached here.
package com.google.android.gms.internal.ads;

public class fi0 {
    public static void b(Object callback, Object future, Object executor) {
    }
}
