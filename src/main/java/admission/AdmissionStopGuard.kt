package admission

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.booster2.AdmissionCondition
import app.booster2.VIPBoostAdmissionGate
import com.obsator.page.accelerate.AccelerateResultActivity
import kotlin.jvm.internal.Ref
import pagewatch.SubtitleHelper

/**
 * Whether a boost admission started by f.B may still go on: the entry is still active, its page
 * is still watched and on top, no newer entry has started (generation), the page is at least
 * started, and the gate it asked is still the one in force.
 */
class AdmissionStopGuard(
    private val localActive: Ref.BooleanRef,
    private val pageWatcher: SubtitleHelper,
    private val generation: Long,
    private val activity: Activity,
    private val owner: LifecycleOwner,
    private val booster: VIPBoostAdmissionGate,
) : () -> Boolean {
    override fun invoke(): Boolean =
        localActive.element &&
            pageWatcher.isPageValid() &&
            generation == AccelerateResultActivity.admissionGeneration &&
            !activity.isFinishing &&
            owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
            AdmissionCondition.client === booster
}
