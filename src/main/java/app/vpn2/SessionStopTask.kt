/*
 * Tears down a VPN session in two steps on different threads. Mode 0 runs on an executor: while
 * the session is still active with a service connection, it cancels the pending stats future,
 * sends a last forced stats report, turns off dual channel, unregisters the network callback and
 * stops the tunnel, each later step guarded by finally so an exception above does not skip it. It
 * then always closes the connection, clears the controller's active session and extras, deletes a
 * config kept in the cache folder, and posts a mode 1 copy to the main-thread handler. Mode 1
 * hands the session to VpnController.stopSession to notify the client and stop the service.
 */
package app.vpn2

import android.util.Log
import com.seldenia.booster.utils.BoosterGlobals
import booster.request.NetworkManager
import java.io.File
import java.io.IOException

class SessionStopTask private constructor(
    private val mode: Int,
    private val session: ServiceSession,
    private val notify: Boolean,
    private val code: Int?,
    private val controller: VpnController,
    private val message: String?,
    private val reason: String?
) : Runnable {
    /**
     * Mode 1 constructor, told apart from the mode 0 one only by parameter order.
     */
    constructor(session: ServiceSession, notify: Boolean, code: Int?, controller: VpnController, message: String?, reason: String?) : this(1, session, notify, code, controller, message, reason)

    /**
     * Mode 0 constructor, used by VpnController.finishSession.
     */
    constructor(controller: VpnController, session: ServiceSession, notify: Boolean, code: Int?, message: String?, reason: String?) : this(0, session, notify, code, controller, message, reason)

    override fun run() {
        when (mode) {
            0 -> {
                try {
                    // A session that was replaced or has no connection skips the tunnel shutdown
                    // but still runs the cleanup in finally.
                    if (controller.activeSession == session && session.serviceConnection != null) {
                        try {
                            // cancel(false) lets a report already running finish; the forced
                            // report then sends a summary even when nothing new was recorded.
                            controller.pendingFuture?.cancel(false)
                            controller.reportStats(session, true)
                        } finally {
                            try {
                                NetworkManager.setDualChannelEnabled(false)
                                NetworkManager.unregisterCallback()
                            } finally {
                                controller.service.stopTunnel()
                            }
                        }
                    }
                } finally {
                    try {
                        session.serviceConnection?.close()
                    } catch (e: IOException) {
                        // A failed close is only logged, so the rest of the cleanup still runs.
                        val s = "Error releasing tunnel lock: $e"
                        BoosterGlobals.logCallback?.invoke(5, "VpnWorker", s)
                        val logger = BoosterGlobals.logger
                        if (logger != null) {
                            logger.w("VpnWorker", s)
                        } else {
                            Log.w("VpnWorker", s)
                        }
                    }
                    // Clearing is conditional so a newer session that became active meanwhile
                    // keeps its state.
                    if (controller.activeSession == session) {
                        controller.activeSession = null
                        controller.extras = emptyMap()
                    }
                    val config = session.intent.getStringExtra("config")
                    if (config != null) {
                        val file = File(config)
                        // only configs written to our own cache folder are removed
                        if (file.parentFile == File(controller.service.cacheDir, "booster-vpn")) {
                            file.delete()
                        }
                    }
                    // Posting to the main handler puts the client notification and service stop on
                    // the main thread, after all cleanup above.
                    controller.handler.post(SessionStopTask(session, notify, code, controller, message, reason))
                }
                return
            }
            else -> {
                VpnController.stopSession(session, notify, code, controller, message, reason)
                return
            }
        }
    }
}
