package bridge

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import io.bidmachine.BidToken
import io.bidmachine.BidTokenLogMessage
import io.bidmachine.BidTokenManager
import io.bidmachine.ExpirationListener
import io.bidmachine.core.Logger

/**
 * Kind 15 is what the program builds: FontCaches' typeface cache (ObjectHolder type 4) locks on it.
 * Kind 17 is the rewarded ad's earned-reward listener of gam's GamRewardedAd (it takes no action on
 * the reward). Kind 18 (the bid token's expiration listener of io.bidmachine's BidTokenManager) is
 * built only by that ad-SDK class, which stays out of the build; it and the other kinds stand in
 * OmidAttestationBridgeRoles (out of the build).
 */
class OmidAttestationBridge(@JvmField val kind: Int) : OnUserEarnedRewardListener, ExpirationListener,
    app.provide.InstanceSource<Any?> {
    /** Kind 5 (telemetry.ExecutorHolder): the transport's executor, one background thread, failures logged. */
    override fun get(): Any? = telemetry.ExecutorAdapter(java.util.concurrent.Executors.newSingleThreadExecutor())

    override fun onUserEarnedReward(item: RewardItem) {}

    /** Kind 18: a bid token expired: it is logged, dropped from the live tokens and its request destroyed. */
    override fun onExpired(paramObject: Any?) {
        val token = paramObject as BidToken
        Logger.d("BidTokenManager", BidTokenLogMessage(token, 1))
        BidTokenManager.removeToken(token.id)
        token.destroyAdRequest()
    }
}
