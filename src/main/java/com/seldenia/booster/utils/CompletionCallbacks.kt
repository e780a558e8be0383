package com.seldenia.booster.utils

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleObserver
import app.vip.VipDailyPromptCoordinator
import kotlinx.coroutines.Job

/**
 * Completion handler selected by kind. Kind 21 (MainTabLazyProvider's home-visible VIP check):
 * once the check job ends, it leaves the activity's in-flight slot (only if it still holds this
 * job) and its lifecycle observer is removed.
 */
class CompletionCallbacks(
    private val kind: Int,
    private val activity: ComponentActivity,
    private val job: Job,
    private val observer: LifecycleObserver,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            21 -> {
                val inFlightChecks = VipDailyPromptCoordinator.weakEntries
                if (inFlightChecks[activity] === job) inFlightChecks.remove(activity)
                activity.lifecycle.removeObserver(observer)
            }
        }
    }
}
