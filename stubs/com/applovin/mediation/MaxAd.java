// Stand-in for AppLovin MAX's MaxAd: the loaded ad a MAX callback hands over. No ad network is
// reached in this build, so no ad is ever loaded; the type is here for the program's listeners.
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

public interface MaxAd {
    MaxAdFormat getFormat();
    AppLovinSdkUtils.Size getSize();
    String getAdUnitId();
    String getNetworkName();
    String getNetworkPlacement();
    String getPlacement();
    String getCreativeId();
    String getDspName();
    double getRevenue();
    String getRevenuePrecision();
    long getRequestLatencyMillis();
}
