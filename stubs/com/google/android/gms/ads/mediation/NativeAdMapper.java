// Stand-in for Google Mobile Ads' NativeAdMapper (Play services ads is not served): a type only.
package com.google.android.gms.ads.mediation;

public class NativeAdMapper {
}
