package app.ui.compose

import app.core.AppContext
import app.reward.MaxRewardEngine

/**
 * One small lambda of the program per kind; each case names the caller that creates it.
 */
class ProviderFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // MaxRewardEngine.initialize: the first load, run on the main looper.
        17 -> MaxRewardEngine.loadAd()
        // RewardAdSettings.prefs: the cooldown and failure counters live in the app's preferences.
        19 -> AppContext.getPrefs()
        // CarrierTabMediator's stats sampler (StatisticsManager): the sampling draw in [0, 1).
        21 -> kotlin.random.Random.nextDouble()
        // PaymentSyncCoroutine's drag detection: a drag waits for the touch slop before it starts.
        24 -> true
        else -> throw IllegalStateException("ProviderFactory kind $kind")
    }
}
