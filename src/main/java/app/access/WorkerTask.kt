/*
 * Runs one of three jobs chosen by kind, casting the untyped first/second/third arguments to the
 * types that kind expects, so a mismatched pairing fails with ClassCastException. Kind 0 re-reads
 * the host after a network change and checks the provider's networkVersion before and after the
 * read, so a result for an outdated network is dropped. Kind 8 works on a session's waiter and can
 * end the session through the controller. Kind 9 sets up the VPN process from the intent's
 * "snapshot" bundle, then starts the service, and reports failures differently depending on the
 * stage. Any other kind does nothing.
 */
package app.access

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Messenger
import android.util.Log
import app.booster5.BoosterSettings
import app.bootstrap.CommonUtils
import app.system.NetworkInfoReader
import app.vpn2.ProcessLockManager
import app.vpn2.ServiceSession
import app.vpn2.VpnController
import booster.request.NetworkManager
import booster.request.RouteProbeManager
import com.seldenia.booster.tuns.SocksTun
import com.seldenia.booster.utils.BoosterGlobals
import java.io.File

class WorkerTask(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // Re-check the host after a network change, if the change is still current
            0 -> {
                val config = first as AccessConfigProvider
                // The (network, link properties, version) snapshot taken under the provider's lock.
                val state = second as Triple<*, *, *>
                val cm = third as ConnectivityManager
                // This early check skips the read entirely if a newer network change has already
                // bumped networkVersion.
                synchronized(config.networkLock) {
                    if ((state.third as Number).toLong() != config.networkVersion) return
                }

                var resolved: String? = null
                // The read runs outside networkLock, so the lock is not held while reading. An
                // invalid or failed read leaves resolved null, which then clears cachedHost.
                try {
                    resolved = NetworkInfoReader.read()
                    if (!NetworkInfoReader.isValid(resolved)) resolved = null
                } catch (e: Exception) {
                    resolved = null
                }

                synchronized(config.networkLock) {
                    // The version is checked again because another change may have arrived while
                    // the lock was released.
                    if ((state.third as Number).toLong() != config.networkVersion) return
                    config.lastVersion = null
                    // The result is stored only if the active network and its link properties
                    // still equal the snapshot. If the device moved to another network without a
                    // version bump, the result is dropped.
                    if (cm.getActiveNetwork() == state.first &&
                        cm.getLinkProperties(state.first as Network?) == state.second
                    ) {
                        config.cachedHost = resolved
                    }
                }
            }
            8 -> {
                val session = first as ServiceSession
                val messenger = second as Messenger
                val controller = third as VpnController
                val waiting = session.waiter
                if (waiting.b(messenger)) {
                    waiting.b = null
                    // b has just been cleared, so the session ends only when c is also null.
                    if (waiting.c == null) {
                        controller.endSession(session)
                    }
                }
            }
            // Bootstrap the VPN worker and start the service
            9 -> {
                val session = first as ServiceSession
                val controller = second as VpnController
                val intent = third as Intent
                // A closing session is left untouched: nothing is set or acquired.
                if (session.closing) return
                controller.activeSession = session
                // Every path that reaches the reporting code below assigns this first, because a
                // successful start returns early.
                lateinit var error: Exception
                // Set when the failure happened before the service start
                var bootstrapFailed = false
                try {
                    try {
                        session.serviceConnection = ProcessLockManager.acquire(
                            controller.service.noBackupFilesDir
                        )
                        // A null reservation is treated as the tunnel being held elsewhere and
                        // takes the bootstrap-failure path.
                        if (session.serviceConnection == null) {
                            throw IllegalStateException("VPN tunnel already reserved by another process")
                        }
                        val bundle = intent.getBundleExtra("snapshot")
                            ?: throw IllegalArgumentException("Required value was null.")
                        try {
                            val root = bundle.getString("root")
                                ?: throw IllegalArgumentException("Required value was null.")
                            BoosterSettings.cacheDir = File(root)
                            if (!SocksTun.isInit()) {
                                SocksTun.init()
                            }
                        } catch (e: Exception) {
                            controller.failSession(10020, e.toString())
                            return
                        }
                        CommonUtils.restoreConfig(bundle)
                        val extras = CommonUtils.bundleToMap(bundle.getBundle("context"))
                        controller.extras = extras as Map<String, Any?>
                        val persisted = controller.lastBundle
                        // The persisted bundle replaces the intent's snapshot only for the
                        // matching request. For example, with requestId 7, lastGeneration 7
                        // selects lastBundle, while 6 falls back to the intent's bundle. The
                        // restored config and extras above still come from the intent either way.
                        val effectiveState = if (persisted != null && controller.lastGeneration == session.requestId) persisted else null
                        val merged = effectiveState ?: bundle
                        NetworkManager.kcpSendEnabled = merged.getBoolean("kcp")
                        NetworkManager.setDualChannelEnabled(merged.getBoolean("dual"))
                        NetworkManager.registerCallback()
                        RouteProbeManager.updateProbeTarget(BoosterSettings.retryCount, BoosterSettings.statusMessage)
                        controller.notifyState(5, 1101, "VPN process received start")
                    } catch (e: Exception) {
                        error = e
                        bootstrapFailed = true
                    }
                    // The service starts only after bootstrap succeeded. A successful start
                    // returns, so no failure is reported.
                    if (!bootstrapFailed) {
                        try {
                            controller.service.startVpn(intent, session.action)
                            return
                        } catch (e: Exception) {
                            error = e
                        }
                    }
                } catch (e: LinkageError) {
                    controller.failSession(10020, e.toString())
                    return
                }
                // A failed start reports 10040 through failSession. A bootstrap failure is logged
                // and the session is finished with the "worker_bootstrap_failed" reason instead.
                if (!bootstrapFailed) {
                    controller.failSession(10040, error.toString())
                } else {
                    val message = "Worker bootstrap failed: $error"
                    // The message goes to the log listener when one is set, and also to
                    // BoosterGlobals.logger, or to Android Log if there is no logger.
                    BoosterGlobals.logListener?.invoke(5, "VpnWorker", message)
                    val logger = BoosterGlobals.logger
                    if (logger != null) {
                        logger.w("VpnWorker", message)
                    } else {
                        Log.w("VpnWorker", message)
                    }
                    controller.finishSession(session, null, "worker_bootstrap_failed")
                }
            }
        }
    }
}
