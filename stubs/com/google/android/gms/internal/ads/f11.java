// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an encoded method reference: class name, method name, parameter
// types.
package com.google.android.gms.internal.ads;

public class f11 {
    public String a;
    public String b;
    public Class<?>[] c;
}
