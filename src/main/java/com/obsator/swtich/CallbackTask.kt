package com.obsator.swtich

import android.util.Log
import com.unity3d.ads.adplayer.WebViewAdPlayer
import com.unity3d.ads.core.domain.adquality.AndroidUpdateAdQualitySessionToken
import app.booster.diagnostics.BackgroundDisconnectIncident
import app.booster.diagnostics.DisconnectMonitor
import io.bidmachine.iab.bridge.JsBridgeHandler
import io.bidmachine.iab.mraid.MraidUtils
import io.bidmachine.iab.mraid.MraidWebViewController
import kotlin.Unit

/**
 * The mode value picks one branch, and that branch receives the payload.
 */
class CallbackTask(
    val payload: String,
    val mode: Int,
) : mc0.a_2 {
    override fun invoke(): Any? {
        val text = payload
        return when (mode) {
            0 -> {
                AccessPolicy.logger.logFormatted(Log.DEBUG, "执行一次全量请求: {}", text)
                null
            }
            1 -> WebViewAdPlayer.i(text)
            2 -> AndroidUpdateAdQualitySessionToken.a(text)
            3 -> {
                // Cancel the pending checks before evaluating the stop callback.
                val handler = DisconnectMonitor.handler
                val stopCheck = DisconnectMonitor.stopCheck
                if (stopCheck != null) {
                    handler.removeCallbacks(stopCheck)
                }
                // Both fields are nulled even when nothing was posted, so a later stop starts with
                // no pending checks.
                DisconnectMonitor.stopCheck = null
                val timeoutCheck = DisconnectMonitor.timeoutCheck
                if (timeoutCheck != null) {
                    handler.removeCallbacks(timeoutCheck)
                }
                DisconnectMonitor.timeoutCheck = null
                DisconnectMonitor.pendingCheck = null
                val runtimeFacts = DisconnectMonitor.currentRuntimeFacts()
                val state = DisconnectMonitor.monitorState
                val nowMs = System.currentTimeMillis()
                val sdkActive = runtimeFacts.sdkActive
                var incident: BackgroundDisconnectIncident? = null
                // Only a stop for the current, tracked session produces an incident. A stale stop
                // just clears the checks.
                if (state.isCurrentSession(text) && state.isTracking()) {
                    state.lastCallback = "onAccStopped"
                    state.recordEvent(nowMs, "sdk_stopped", detail = m8.f.l("sdk_active=", sdkActive))
                    // A stop while the SDK still reports active is a contradiction. Otherwise a
                    // deadline of 0 or less means no deadline. With deadline 1000 and now 1200 the
                    // reason is "callback_delayed".
                    val reason = if (sdkActive) {
                        "state_contradiction"
                    } else {
                        val deadline = state.stopDeadlineMs
                        if (deadline > 0L && nowMs >= deadline) "callback_delayed" else "sdk_stopped_without_error"
                    }
                    incident = state.buildIncident(
                        "sdk_stopped",
                        reason,
                        if (reason == "state_contradiction") "SdkStateContradiction" else "SdkStopped",
                        "0",
                        "",
                        runtimeFacts,
                        nowMs
                    )
                }
                // The remaining checks are cancelled only after an incident has been reported.
                if (incident != null) {
                    DisconnectMonitor.reportDisconnect(incident)
                    DisconnectMonitor.cancelAllChecks()
                }
                Unit
            }
            4 -> {
                // A success callback only records the time and the payload. It leaves the posted
                // checks untouched.
                DisconnectMonitor.monitorState.onSdkReport(
                    System.currentTimeMillis(),
                    text,
                    "onAccSuccess",
                    "",
                )
                Unit
            }
            5 -> v1.d_2.w("Callback - onOpen: ", text)
            6 -> v1.d_2.w("Callback - onExpand: ", text)
            7 -> v1.d_2.w("Callback - onOpenPrivacySheet: ", text)
            8 -> v1.d_2.w("Callback - onStorePicture: ", text)
            9 -> v1.d_2.w("Callback - onPlayVideo: ", text)
            10 -> v1.d_2.w("Callback - onCalendarEvent: ", text)
            11 -> MraidUtils.d(text)
            12 -> MraidWebViewController.k(text)
            else -> JsBridgeHandler.c(text)
        }
    }
}
