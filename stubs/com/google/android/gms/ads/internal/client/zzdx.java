// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served): an ad
// error.
package com.google.android.gms.ads.internal.client;

public class zzdx {
}
