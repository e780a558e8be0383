package rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The earned-reward listener that GamRewardedAd's mode 1 hands to the rewarded ad's show. Like
 * the other modes' listeners (MonitorBridge, OmidAttestationBridge kind 17), it takes no action on
 * the reward: the adapter reports the ad's events through its full-screen callback.
 */
public final class RewardListener implements OnUserEarnedRewardListener {
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }
}
