// Stand-in for Google Mobile Ads' RewardItem (Play services ads is not served): the reward a
// rewarded ad grants, handed to OnUserEarnedRewardListener.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
