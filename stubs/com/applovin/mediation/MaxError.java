// Stand-in for AppLovin MAX's MaxError: why a MAX ad did not load or show.
package com.applovin.mediation;

public interface MaxError {
    int getCode();
    String getMessage();
    int getMediatedNetworkErrorCode();
    String getMediatedNetworkErrorMessage();
    long getRequestLatencyMillis();
    String getAdLoadFailureInfo();
    Object getWaterfall();
}
