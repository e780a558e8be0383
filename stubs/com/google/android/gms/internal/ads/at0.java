// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an ad response holder: d provides the response.
package com.google.android.gms.internal.ads;

public class at0 {
    public javax.inject.Provider<?> d;
    public Object b;
    public Object c;
}
