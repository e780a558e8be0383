package androidx.compose.runtime

import admission.AdmissionStopGuard
import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.booster.Allowed
import app.booster2.VIPBoostAdmissionGate
import app.toast.ToastCompat
import com.bumptech.glide.f
import com.obsator.R
import com.obsator.booster.ServiceGameInfo
import kotlin.jvm.internal.Ref
import pagewatch.SubtitleHelper

/**
 * The boost admission result of f.B (kind 2, the only kind built). It runs once per entry: it
 * ends the pending attempt, its page watch and lifecycle observer, then opens the accelerate page
 * when the gate allowed the boost and the page is still valid; a refusal shows the retry toast.
 * Outcomes not used are handed back to the gate.
 */
class x1_2(
    private val finished: Ref.BooleanRef,
    private val attemptKey: String,
    private val owner: LifecycleOwner,
    private val sourceObserver: Ref.ObjectRef<LifecycleObserver>,
    private val stopGuard: AdmissionStopGuard,
    private val pageWatcher: SubtitleHelper,
    private val context: Context,
    private val gameInfo: ServiceGameInfo,
    private val booster: VIPBoostAdmissionGate,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(outcome: Any) {
        if (finished.element) {
            booster.j(outcome)
            return
        }
        finished.element = true
        val stillValid = stopGuard.invoke()
        sourceObserver.element?.let { owner.lifecycle.removeObserver(it) }
        pageWatcher.close()
        f.r("checkBeforeOpeningBoost")
        if (!stillValid) {
            booster.j(outcome)
            return
        }
        if (outcome is Allowed) {
            f.w(context, gameInfo, true)
        } else {
            booster.j(outcome)
            ToastCompat.show(context, context.getString(R.string.boost_admission_retry))
        }
    }
}
