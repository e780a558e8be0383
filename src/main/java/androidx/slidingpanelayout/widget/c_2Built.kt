package androidx.slidingpanelayout.widget

import app.booster.task2.AdSlot
import com.obsator.page.motivate.MyBoostTimeActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector whose handling of each emitted value is selected by [caseIndex]. Kind 10 (the
 * boost-time screen's ad banner, AdBannerCollector) is the one the program builds; the other kinds
 * are set aside in c_2.kt (class c_2Roles).
 */
class c_2 : FlowCollector<Any?> {
    @JvmField val caseIndex: Int
    @JvmField val target: Any?
    @JvmField val payload: Any?

    constructor(caseIndex: Int, target: Any?, payload: Any?) {
        this.caseIndex = caseIndex
        this.target = target
        this.payload = payload
    }

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            10 -> {
                val stopping = value as Boolean
                val slot = target as AdSlot
                val activity = payload as MyBoostTimeActivity
                // showAd is tried only while stopping. Otherwise, or when it returns false, the
                // slot falls back to showIn, and the banner counts as visible only after a
                // successful showAd.
                val showed = stopping && slot.showAd(
                    activity.adBannerContent,
                    activity.window
                )
                if (!showed) slot.showIn(activity.adBannerContent)
                activity.setAdBannerVisible(showed)
            }
            else -> throw IllegalArgumentException("c_2 kind $caseIndex")
        }
    }
}
