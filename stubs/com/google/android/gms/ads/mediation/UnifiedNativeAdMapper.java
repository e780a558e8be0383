// Stand-in for Google Mobile Ads' UnifiedNativeAdMapper (Play services ads is not served): a type only.
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
}
