// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an ad response.
package com.google.android.gms.internal.ads;

public class mi0 {
}
