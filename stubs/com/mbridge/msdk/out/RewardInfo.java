package com.mbridge.msdk.out;

/** Stand-in for the Mintegral (MBridge) SDK (RewardInfo; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class RewardInfo {
    public String getRewardAmount() {
        return null;
    }

    public String getRewardName() {
        return null;
    }

    public boolean isCompleteView() {
        return false;
    }
}
