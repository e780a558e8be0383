// Stand-in for the TopOn (AnyThink) ad SDK's ATRewardVideoAutoEventListener: the events of one shown reward ad.
package com.brilano.sdk.rewardvideo.api;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.AdError;

public abstract class ATRewardVideoAutoEventListener {
    public abstract void onRewardedVideoAdPlayStart(ATAdInfo info);

    public abstract void onRewardedVideoAdPlayEnd(ATAdInfo info);

    public abstract void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo info);

    public abstract void onRewardedVideoAdPlayClicked(ATAdInfo info);

    public abstract void onReward(ATAdInfo info);

    public void onRewardFailed(ATAdInfo info) {
    }

    public abstract void onRewardedVideoAdClosed(ATAdInfo info);
}
