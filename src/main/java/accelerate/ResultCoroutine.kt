/*
 * Runs one of several coroutine bodies for the result screen, picked by variant. Variant 1 wraps
 * variant 0, and any value other than 0, 1 or 2 wraps variant 2, in repeatOnLifecycle. That call
 * starts the body each time the activity reaches the given state, cancels it when the state drops
 * below, and suspends until the activity is destroyed.
 */
package accelerate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.slidingpanelayout.widget.a_2
import androidx.slidingpanelayout.widget.d_2
import app.coroutines.ResumableTask
import booster.GameCache
import com.google.android.gms.internal.play_billing.s1_2
import com.obsator.page.accelerate.AccelerateResultActivity
import kf0.k

class ResultCoroutine(private val activity: AccelerateResultActivity, private val variant: Int) {
    suspend fun run() {
        when (variant) {
            // Collects the shared cache flow; this never completes.
            0 -> GameCache.cacheView.collect(a_2(activity, 6))
            1 -> activity.repeatOnLifecycle(Lifecycle.State.STARTED) { ResultCoroutine(activity, 0).run() }
            2 -> {
                // With no VIP state available, variant 2 ends at once and nothing is combined.
                val vipState = s1_2.c ?: return
                val defaultState = vipState.defaultState
                val versionFlow = vipState.versionFlowView
                val pkgNameFlow = activity.pkgNameFlow
                // Combines the three state flows and handles each combined value.
                k.k(
                    d_2(4, arrayOf(defaultState, versionFlow, pkgNameFlow), ResultStateCombiner(4, null)),
                    ResumableTask(activity, vipState, null, 19)
                )
            }
            else -> activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { ResultCoroutine(activity, 2).run() }
        }
    }
}
