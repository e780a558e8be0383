// Stand-in for the TopOn (AnyThink) ad SDK's ATRewardVideoAutoLoadListener: auto-load results per placement.
package com.brilano.sdk.rewardvideo.api;

import com.brilano.sdk.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}
