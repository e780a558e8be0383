package com.applovin.impl

import ads.TopOnStartup
import android.content.Context
import android.os.SystemClock
import app.booster2.SolteZoManager
import booster.BoosterStatusBase
import booster.Fail
import booster.PrepareStatus
import booster.SuccessStatus
import com.brilano.sdk.core.api.ATSDK
import com.brilano.sdk.core.api.ATSDKInitListener
import com.obsator.booster.ConnectFailureReason
import com.obsator.booster.SolteZoStatus

/**
 * Main-thread steps posted with three captured values; kind picks the step. Kind 4 (ConnectCallback
 * kind 1) hands one SDK status of a boost to its SolteZoManager: a (generation, manager, status).
 * Kind 6 (AppBootstrap.initAdsAndReporting, on the topon-init thread) starts the TopOn SDK: a (app,
 * 30 s timeout task, start time).
 */
class l9_2(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> deliverBoostStatus(first as Long, second as SolteZoManager, third as BoosterStatusBase)
            6 -> ATSDK.init(first as Context, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY", TopOnInitListener(second as Runnable, third as Long))
            // Kind 7 (po.MultiDelegate's video frame listener): tells the renderer's event poster the first
            // frame rendered: a (poster, output surface, render time).
            7 -> (first as z8.EventPoster).renderedFirstFrame(second, third as Long)
            else -> throw IllegalStateException("l9_2 kind $kind")
        }
    }

    /**
     * A status for an older generation (the boost was closed or restarted) is dropped. Progress moves
     * the status to Prepare; a success connects, but one that arrives while Prepare shows 100 waits
     * 200 ms so the full bar is seen first (and a 100 that comes after it releases it the same way);
     * a failure drops a waiting success and fails the boost with the SDK's code, 1112 while
     * connected being reported as 1119.
     */
    private fun deliverBoostStatus(generation: Long, manager: SolteZoManager, status: BoosterStatusBase) {
        if (generation != manager.generation) {
            return
        }
        val holder = manager.statusHolder
        when (status) {
            is PrepareStatus -> {
                holder.prepare(status.progress)
                val waiting = manager.connectJob
                if (status.progress == 100 && waiting != null) {
                    manager.handler.postDelayed(ConnectWhenCurrent(generation, manager, waiting), 200L)
                }
            }
            is SuccessStatus -> {
                val current = holder.status
                if (current is SolteZoStatus.Prepare && current.progress == 100) {
                    manager.connectJob = status
                    manager.handler.postDelayed(ConnectWhenCurrent(generation, manager, status), 200L)
                } else {
                    manager.onConnecting(status)
                }
            }
            is Fail -> {
                manager.connectJob = null
                val code = if (status.errorCode == 1112 && holder.status is SolteZoStatus.Connecting) 1119 else status.errorCode
                holder.safeFail(ConnectFailureReason.ConnectError(code))
            }
        }
    }

    /**
     * The SDK's answer removes the timeout (BackgroundTask kind 11, which would complete the start
     * with false) and completes TopOnStartup's result, which the reward and splash ads wait on.
     */
    private class TopOnInitListener(val timeout: Runnable, val startTime: Long) : ATSDKInitListener {
        override fun onSuccess() = finish(true, "init success")

        override fun onFail(errorMsg: String?) = finish(false, "init fail: $errorMsg")

        private fun finish(success: Boolean, message: String) {
            TopOnStartup.handler.removeCallbacks(timeout)
            TopOnStartup.log.log(if (success) 4 else 5, "$message, cost: ${SystemClock.elapsedRealtime() - startTime}ms")
            TopOnStartup.startupResult.complete(success)
        }
    }

    /** The delayed success: applied only if it is still the waiting one of the same generation. */
    private class ConnectWhenCurrent(val generation: Long, val manager: SolteZoManager, val status: SuccessStatus) : Runnable {
        override fun run() {
            if (manager.generation == generation && manager.connectJob === status) {
                manager.connectJob = null
                manager.onConnecting(status)
            }
        }
    }
}
