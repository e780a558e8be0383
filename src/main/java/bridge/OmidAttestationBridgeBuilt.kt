package bridge

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

import io.bidmachine.BidToken
import io.bidmachine.ExpirationListener
import io.bidmachine.core.Logger
import io.bidmachine.q2_2
import io.bidmachine.r2_2

/**
 * Kinds built by the program: 17 (GamRewardedAd) the rewarded ad's earned-reward listener, 18
 * (BidTokenManager) the bid token's expiration listener, 15 (FontCaches through ObjectHolder).
 * The other kinds stand in OmidAttestationBridgeRoles (out of the build).
 */
class OmidAttestationBridge(@JvmField val kind: Int) : OnUserEarnedRewardListener, ExpirationListener {

    override fun onExpired(paramObject: Any?) {
        val token = paramObject as BidToken
        Logger.d("BidTokenManager", q2_2(token, 1))
        r2_2.c(token.id)
        token.destroyAdRequest()
    }

    override fun onUserEarnedReward(item: RewardItem) {}
}
