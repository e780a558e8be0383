// Stand-in for AppLovin MAX's MaxAdRequestListener: told when an ad request starts.
package com.applovin.mediation;

public interface MaxAdRequestListener {
    void onAdRequestStarted(String adUnitId);
}
