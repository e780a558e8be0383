/*
 * Watches for booster disconnects and reports them. scheduleCheck runs only while monitorState is
 * tracking and the SDK reports no acceleration; it replaces any pending check with a new runnable
 * on the main handler, delayed 1 s in the foreground or 3 s in the background.
 * scheduleLivenessChecks posts one runnable for each of livenessDelaysMs, but only while tracking
 * in the background. reportDisconnect turns an incident for the tracked session into a flat string
 * map and reports it on a background handler. Every posted runnable is kept in a field or in
 * scheduledTasks, so cancelAllChecks can remove them all from mainHandler.
 */
package app.booster.diagnostics

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.os.PowerManager
import analytics.TaskRunner
import app.report.GameReportParams
import app.log.VerificationLogger
import app.minigame.loading.MainActionRunner
import app.task.TaskRunnable
import booster.GameRecord
import com.seldenia.booster.HuHuSolteZo
import android.os.Handler
import handler.HandlerProvider

object DisconnectMonitor {

    // Delays of the liveness checks posted while the app stays in the background.
    @JvmField
    val livenessDelaysMs = longArrayOf(10000L, 60000L)
    @JvmField
    val log = VerificationLogger("BoosterDisconnectMonitor")
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val backgroundHandler = HandlerProvider.getHandler()

    /**
     * Shared tracker: isTrackingActive gates both scheduling methods, and its session must match
     * an incident's session before reportDisconnect reports it.
     */
    @JvmField
    val monitorState = ConnectionStateTracker()
    @Volatile
    @JvmField
    var appContext: Context? = null
    @Volatile
    @JvmField
    var sessionTag: String? = null
    @Volatile
    @JvmField
    var eventReporter: GameRecord? = null
    /**
     * The single pending foreground check; each scheduleCheck call removes it before posting a new
     * one.
     */
    @JvmField
    var foregroundCheckTask: TaskRunnable? = null
    @JvmField
    var backgroundCheckTask: TaskRunner? = null
    /**
     * Reason of the latest background check; unlike the foreground runner, the background runner
     * is built without it. cancelAllChecks resets it to null.
     */
    @JvmField
    var pendingCheckReason: String? = null

    /**
     * Liveness runnables posted by scheduleLivenessChecks, kept so cancelScheduledTasks can remove
     * them.
     */
    @JvmField
    val scheduledTasks = ArrayList<Runnable>()
    @JvmField
    var monitoringEnabled: Boolean = false
    @JvmField
    val statusKeys = listOf("code", "state", "reason", "message", "error", "status", "result", "type")

    @JvmStatic
    fun cancelAllChecks() {
        cancelScheduledTasks()
        val foregroundTask = foregroundCheckTask
        if (foregroundTask != null) {
            mainHandler.removeCallbacks(foregroundTask)
        }
        foregroundCheckTask = null
        val backgroundTask = backgroundCheckTask
        if (backgroundTask != null) {
            mainHandler.removeCallbacks(backgroundTask)
        }
        backgroundCheckTask = null
        pendingCheckReason = null
    }

    @JvmStatic
    fun scheduleCheck(reason: String, background: Boolean) {
        val state = monitorState
        if (!state.isTrackingActive()) {
            return
        }
        // The SDK is asked once, and the answer decides both the facts read and the early return.
        val sdkActive = isGameAccelerating()
        readRuntimeFacts(sdkActive)
        // While the SDK reports acceleration, no check is needed. A foreground liveness reason
        // also records the current time as a successful check.
        if (sdkActive) {
            if (reason == "foreground_liveness_check") {
                state.onForegroundLivenessOk(System.currentTimeMillis())
            }
            return
        }
        if (!background) {
            val foregroundTask = foregroundCheckTask
            if (foregroundTask != null) {
                mainHandler.removeCallbacks(foregroundTask)
            }
            val foregroundRunner = TaskRunnable(reason, 7)
            foregroundCheckTask = foregroundRunner
            mainHandler.postDelayed(foregroundRunner, 1000L)
            return
        }

        // Stamps the tracker with the time the background check was armed; the check itself runs
        // 3000 ms later.
        val now = System.currentTimeMillis()
        if (state.isTrackingActive()) {
            state.delayedCallbackAtMs = now
        }
        pendingCheckReason = reason
        val backgroundTask = backgroundCheckTask
        if (backgroundTask != null) {
            mainHandler.removeCallbacks(backgroundTask)
        }
        val backgroundRunner = TaskRunner(13)
        backgroundCheckTask = backgroundRunner
        mainHandler.postDelayed(backgroundRunner, 3000L)
    }

    @JvmStatic
    fun scheduleLivenessChecks() {
        cancelScheduledTasks()
        val state = monitorState
        if (!state.isTrackingActive() || state.foreground) return

        for (delayMs in livenessDelaysMs) {
            val checkRunnable = TaskRunner(14)
            scheduledTasks.add(checkRunnable)
            mainHandler.postDelayed(checkRunnable, delayMs)
        }
    }

    @JvmStatic
    fun reportDisconnect(incident: BackgroundDisconnectIncident) {
        val reporter = eventReporter
        val currentGame = monitorState.session
        // If no session is tracked, the safe call yields null, which never equals the incident's
        // id, so the incident is dropped.
        if (reporter == null || currentGame?.sessionId != incident.session.sessionId) {
            log.logFormatted(5, "background disconnect game info missing, incident={}", incident.incidentId)
            return
        }

        val session = incident.session
        val backgroundAt = incident.backgroundAtMs
        val connectedAt = incident.connectedAtMs
        val disconnectAt = incident.detectedAtMs
        val event = buildMap<String, String?> {
            put("game_uid", session.gameUid)
            put("package_name", session.packageName)
            put("node_id", session.nodeId)
            put("game_booster_id", session.solteZoId)
            // A blank booster type is reported as "HuHuSDK".
            put("booster_type", session.boosterType.ifBlank { "HuHuSDK" })
            put("game_booster_start_source", session.startSource)
            put("booster_session_id", session.sessionId)
            put("disconnect_incident_id", incident.incidentId)
            put("disconnect_at_ms", disconnectAt.toString())
            put("connected_at_ms", connectedAt.toString())
            put("background_at_ms", backgroundAt.toString())
            // A negative duration is reported as "0". With connectedAt 5000: disconnectAt 9000
            // gives "4000", and disconnectAt 4000 gives "0".
            put("connected_duration_ms", (disconnectAt - connectedAt).takeIf { it >= 0 }?.toString() ?: "0")
            put("background_duration_ms", (disconnectAt - backgroundAt).takeIf { it >= 0 }?.toString() ?: "0")
            put("foreground", incident.foreground.toString())
            put("detected_on_foreground", incident.detectedOnForeground.toString())
            put("disconnect_source", incident.source)
            put("disconnect_class", incident.classification)
            put("error_code", incident.errorCode)
            put("sub_error_code", incident.subErrorCode)
            put("error_message", incident.errorMessage)
            put("last_sdk_event", incident.lastSdkEvent)
            put("last_sdk_code", incident.lastSdkCode)
            put("last_interrupt_code", incident.lastInterruptCode)
            put("last_interrupt_age_ms", incident.lastInterruptAgeMs)
            put("last_network_event", incident.lastNetworkEvent)
            put("network_before_bg", incident.networkBeforeBackground)
            put("network_at_disconnect", incident.networkAtDisconnect)
            // Always sent as "unknown" from here.
            put("network_recovered", "unknown")
            put("vpn_active_before", incident.sdkActiveAtBackground)
            put("vpn_active_after", incident.sdkActiveAfter)
            put("device_idle", incident.deviceIdle)
            put("power_save", incident.powerSave)
            put("possible_external_vpn_revoke", incident.possibleExternalVpnRevoke)
            put("observed_facts", incident.observedFacts)
            put("inferred_cause", incident.inferredCause)
            put("confidence", incident.confidence)
            // Entries are joined by ";", so two entries give "1200|sdk|E1|lost;1500|net|N0|none".
            put("event_timeline", incident.timeline.joinToString(";") { "${it.atMs}|${it.type}|${it.code}|${it.message}" })
        }
        // The map is built on the calling thread; only the report call runs on the background
        // handler.
        backgroundHandler.post { GameReportParams.report("BackgroundDisconnect", event) }
    }

    @JvmStatic
    fun cancelScheduledTasks() {
        val tasks = scheduledTasks
        for (task in tasks) {
            mainHandler.removeCallbacks(task)
        }
        tasks.clear()
    }

    @JvmStatic
    fun runOnMainThread(action: () -> Any?) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runCatching(action).onFailure { error ->
                log.logCrash(5, "monitor main action failed", error)
            }
            return
        }
        mainHandler.post(MainActionRunner(2, action))
    }

    @JvmStatic
    fun isGameAccelerating(): Boolean {
        return runCatching {
            HuHuSolteZo.isGameAccelerating()
        }.getOrDefault(false)
    }

    @JvmStatic
    fun readRuntimeFacts(vpnActive: Boolean): DiagnosticRuntimeFacts {
        val context = appContext
        val powerManager = context?.getSystemService(Context.POWER_SERVICE) as? PowerManager
        return DiagnosticRuntimeFacts(
            networkType = if (context == null) "unknown" else when (runCatching { analytics.DeviceInfoReporter.getNetworkTypeEx(context) }.getOrDefault(0)) {
                1 -> "wifi"
                2 -> "2g"
                3 -> "3g"
                4 -> "4g"
                5 -> "5g"
                else -> {
                    // Unknown type: report only whether any network is connected.
                    val current = appContext
                    val connected = if (current != null) {
                        runCatching {
                            val connectivityManager =
                                current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                            connectivityManager?.activeNetworkInfo?.isConnected == true
                        }.getOrDefault(false)
                    } else {
                        false
                    }
                    if (connected) "other" else "none"
                }
            },
            sdkActive = vpnActive,
            deviceIdle = powerManager?.isDeviceIdleMode ?: false,
            powerSave = powerManager?.isPowerSaveMode ?: false
        )
    }

    @JvmStatic
    fun currentRuntimeFacts(): DiagnosticRuntimeFacts {
        return readRuntimeFacts(isGameAccelerating())
    }
}
