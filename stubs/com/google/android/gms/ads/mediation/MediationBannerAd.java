// Stand-in for Google Mobile Ads' MediationBannerAd (Play services ads is not served): the banner's view.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAd {
    android.view.View getView();
}
