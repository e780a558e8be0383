package app.booster2

import android.os.Handler
import android.os.Looper
import admissionresult.AdmissionUnavailable
import app.booster.Allowed
import app.booster.GameDurationHelper
import app.booster.GateResultEmpty
import app.log.VerificationLogger
import booster.GameRecord
import com.seldenia.booster.api.GameDurationDetailCallback
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The boost admission gate (VIPBoostAdmissionGate in the VIP logs). SolteZoManager.connectNode asks it
 * before a boost connects ([e]) or switches node ([f]); it asks the booster server for the account's boost
 * time left (GameDurationHelper.queryGameDuration: ad-earned and member seconds) and hands one outcome to
 * the AdmissionResultHandler on the main thread:
 * - time left: [Allowed], which holds for this boost (the handler checks the request itself is still
 *   current; stillValid, which also asks that it is requesting, is false by the time the handler reads
 *   the grant again);
 * - none left: [GateResultEmpty] (reported "no_duration", failed as AdmissionDenied);
 * - a failed query, or no answer within [b] ms: [AdmissionUnavailable] (the boost fails closed).
 */
class VIPBoostAdmissionGate(@JvmField val b: Long = DECISION_TIMEOUT_MS) {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The account's admission state that the gate's task form reads (BoostAdmissionTask kinds 2/3). */
    @JvmField
    val c: Any = vip.VipAdmissionState()
    private val logger = VerificationLogger("VIPBoostAdmissionGate")

    /** Admission for a new boost of [packageName]. */
    fun e(packageName: String, onResult: (Any) -> Unit, stillValid: () -> Boolean) {
        decide(onResult, stillValid)
    }

    /** Admission for switching from [backTarget]'s boost to [packageName]. */
    fun f(packageName: String, backTarget: GameRecord, onResult: (Any) -> Unit, stillValid: () -> Boolean) {
        decide(onResult, stillValid)
    }

    /** Takes back an outcome that the handler has used up or let go (logged). */
    fun j(outcome: Any) {
        logger.logRaw(4, "outcome released: ${outcome.javaClass.simpleName}")
    }

    private fun decide(onResult: (Any) -> Unit, stillValid: () -> Boolean) {
        // Each decision is delivered once: the server's answer or the timeout, whichever comes first.
        val done = AtomicBoolean(false)
        val deliver = { outcome: Any ->
            mainHandler.post {
                if (done.compareAndSet(false, true)) {
                    logger.logRaw(4, "decision: ${outcome.javaClass.simpleName}")
                    onResult(outcome)
                }
            }
        }
        mainHandler.postDelayed({ deliver(AdmissionUnavailable) }, b)
        GameDurationHelper.queryGameDuration(object : GameDurationDetailCallback {
            override fun onResult(success: Boolean, accelerated: Long, total: Long, error: String?) {
                deliver(
                    when {
                        !success -> AdmissionUnavailable
                        accelerated > 0L || total > 0L -> Allowed { true }
                        else -> GateResultEmpty
                    }
                )
            }
        })
    }

    companion object {
        /** How long a decision may take before the boost fails as unavailable. */
        const val DECISION_TIMEOUT_MS = 10_000L

        /**
         * The gate's own verdict on [state] when no entitlement decides (BoostAdmissionTask kind 2):
         * an eligible account is granted on its ad balance, a revoked grant is asked again (Prompt),
         * anything else is unverified.
         */
        @JvmStatic
        fun a(gate: VIPBoostAdmissionGate, state: Any?): Any? = when {
            state is vip.Eligible && !state.grantRevoked -> admission.Granted(null)
            state is vip.Eligible -> admission.Prompt(state)
            else -> admission.Unverified
        }
    }
}
