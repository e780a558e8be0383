/*
 * Runs one deferred job chosen by kind, carrying a token that must still match current state or
 * the job does nothing. Kind 0 flushes a batch of pending reports from ReportDispatcher, delivers
 * them outside its lock and schedules the next flush. Kind 1 turns a still-current VpnClient
 * discovery into a finish or a failure. Any other kind resends the lookup on the current service
 * messenger. The token check lets superseded tasks run without effect.
 */
package booster.request

import android.os.SystemClock
import android.util.Log
import com.seldenia.booster.utils.BoosterGlobals
import app.vpn2.VpnClient
import app.vpn2.backendStopPending
import app.vpn2.discoveryId
import app.vpn2.discoveryStarted
import app.vpn2.finishDiscovery
import app.vpn2.handleDiscoveryFailure
import app.vpn2.reportVpnOperation
import app.vpn2.sendLookup
import app.vpn2.serviceMessenger

internal class DelayedTask(
    val token: Long,
    val kind: Int
) : Runnable {
    override fun run() {
        // 0: flush pending reports, 1: discovery timeout, otherwise: retry the lookup on the current messenger
        when (kind) {
            0 -> dispatchPendingReports()
            1 -> handleDiscoveryTimeout()
            else -> {
                if (VpnClient.discoveryId == token) {
                    // The messenger is read under VpnClient.lock, but the lookup is sent after the
                    // lock is released; a null messenger skips the resend.
                    synchronized(VpnClient.lock) { VpnClient.serviceMessenger }?.also(VpnClient::sendLookup)
                }
            }
        }
    }

    private fun dispatchPendingReports() {
        val token = token
        // If the token no longer equals flushSequence, this flush has been superseded and returns
        // with no side effects. Otherwise flushPaused stays true until the finally block clears
        // it.
        val batch = synchronized(ReportDispatcher) {
            if (token != ReportDispatcher.flushSequence) {
                null
            } else {
                ReportDispatcher.flushFuture = null
                ReportDispatcher.flushPaused = true
                val now = SystemClock.elapsedRealtime()
                val pendingQueue = ReportDispatcher.pendingQueue
                pendingQueue.a(now)
                ReportDispatcher.logDroppedReports(now)
                // No batch is taken while checkIdentityMissing() is true or before nextFlushBase.
                // A non-empty batch moves nextFlushBase 20000 ms past now.
                if (ReportDispatcher.checkIdentityMissing() || now < ReportDispatcher.nextFlushBase) {
                    emptyList<PendingReport>()
                } else {
                    pendingQueue.g(
                        20,
                        now,
                        65536L
                    ).also { batch ->
                        if (batch.isNotEmpty()) {
                            ReportDispatcher.nextFlushBase = now + 20000
                        }
                    }
                }
            }
        } ?: return
        // Delivery runs outside the lock, and a failing report is logged while the rest are still
        // delivered.
        try {
            for (pending in batch) {
                try {
                    ReportDispatcher.deliver(pending)
                } catch (error: Exception) {
                    logWarn("report dispatch failed: ${error.javaClass.simpleName}")
                }
            }
        } finally {
            synchronized(ReportDispatcher) {
                ReportDispatcher.flushPaused = false
                val now = SystemClock.elapsedRealtime()
                // Rescheduling runs even if delivery throws. Example: a batch at now 100000 sets
                // nextFlushBase to 120000, so the next flush is at 120000; with identity missing
                // it is 105000.
                ReportDispatcher.scheduleFlush(
                    if (ReportDispatcher.checkIdentityMissing()) {
                        now + 5000
                    } else {
                        maxOf(now, ReportDispatcher.nextFlushBase)
                    }
                )
            }
        }
    }

    /**
     * A stale token returns. A pending backend stop ends discovery without a failure. Otherwise
     * the message is the transition or ATTACH text when a messenger exists, and the generic text
     * when none does.
     */
    private fun handleDiscoveryTimeout() {
        if (VpnClient.discoveryId != token) return
        val failure = "VPN session discovery timed out"
        if (VpnClient.backendStopPending) {
            VpnClient.reportVpnOperation(
                "discovery",
                "backend_cleanup_timeout",
                "backend_stop_pending",
                null
            )
            VpnClient.finishDiscovery("VPN idle but previous backend cleanup timed out")
            return
        }
        VpnClient.handleDiscoveryFailure(
            if (synchronized(VpnClient.lock) { VpnClient.serviceMessenger != null }) {
                if (VpnClient.discoveryStarted) "VPN session transition timed out" else "VPN session ATTACH timed out"
            } else {
                failure
            }
        )
    }

    /**
     * The hook, if set, gets every warning; then the configured logger logs it, or logcat when
     * there is none.
     */
    private fun logWarn(message: String) {
        BoosterGlobals.logHook?.invoke(Log.WARN, "HuHuSolteZo", message)
        if (BoosterGlobals.logger != null) {
            BoosterGlobals.logger!!.w("HuHuSolteZo", message)
        } else {
            Log.w("HuHuSolteZo", message)
        }
    }
}
