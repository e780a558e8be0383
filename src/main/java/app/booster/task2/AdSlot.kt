/*
 * Wraps a single BannerAdManager, picked once from variant at construction, and forwards every
 * AdProvider call to it. Variant 1 gets the reward ad unit and placement name, and any other value
 * gets the booster ones; both use the LIMITED_10_30_60 retry strategy. In each method the 0 and
 * else branches make the same call, so after construction the variant changes nothing.
 */
package app.booster.task2

import android.content.Context
import android.view.ViewGroup
import android.view.Window

import ads.banner.AdProvider
import ads.banner.RetryStrategy
import app.banner3.BannerAdManager
import kotlinx.coroutines.flow.StateFlow

// Variant 1 backs the reward placement, every other variant the booster placement.
class AdSlot(context: Context, @JvmField val variant: Int) : AdProvider {
    /**
     * Built from the application context, so the manager keeps no reference to an activity passed
     * in as context.
     */
    @JvmField
    val adManager: BannerAdManager = when (variant) {
        1 -> {
            val retryStrategy = RetryStrategy.LIMITED_10_30_60
            BannerAdManager(
                context.applicationContext,
                "YOUR_REWARD_AD_UNIT_ID",
                "9012",
                "get_the_reward",
                retryStrategy
            )
        }
        else -> {
            val retryStrategy = RetryStrategy.LIMITED_10_30_60
            BannerAdManager(
                context.applicationContext,
                "YOUR_BOOSTER_AD_UNIT_ID",
                "9001",
                "booster",
                retryStrategy
            )
        }
    }

    override fun showAd(container: ViewGroup, window: Window): Boolean {
        return when (variant) {
            0 -> adManager.showAd(container, window)
            else -> adManager.showAd(container, window)
        }
    }

    /**
     * Hands back the manager's own adInfo flow, so collectors see its updates directly.
     */
    override fun getAdInfo(): StateFlow<Boolean> {
        return when (variant) {
            0 -> adManager.adInfo
            else -> adManager.adInfo
        }
    }

    override fun showIn(container: ViewGroup) {
        when (variant) {
            0 -> adManager.showIn(container)
            else -> adManager.showIn(container)
        }
    }

    override fun destroy() {
        when (variant) {
            0 -> adManager.destroy()
            else -> adManager.destroy()
        }
    }

    override fun isAdReady(): Boolean {
        return when (variant) {
            0 -> adManager.isAdReady()
            else -> adManager.isAdReady()
        }
    }

    override fun load() {
        when (variant) {
            0 -> adManager.load()
            else -> adManager.load()
        }
    }
}
