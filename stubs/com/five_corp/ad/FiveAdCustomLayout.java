package com.five_corp.ad;

/** Stand-in for the Five ad SDK (FiveAdCustomLayout; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class FiveAdCustomLayout {
    public String getAdvertiserName() {
        return null;
    }
}
