// Stand-in for the TopOn (AnyThink) ad SDK's ATSplashAdExtraInfo: how a splash ad was dismissed.
package com.brilano.sdk.splashad.api;

public class ATSplashAdExtraInfo {
    private final int dismissType;

    public ATSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    @Override
    public String toString() {
        return "ATSplashAdExtraInfo{dismissType=" + dismissType + "}";
    }
}
