// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (Play services ads is not served):
// the callback a rewarded ad's show() hands the earned reward to.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
