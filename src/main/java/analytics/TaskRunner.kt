// Roles of TaskRunner that nothing builds or calls, set aside unchanged (out of the build).
package analytics

import ads.interstitial2.ServiceFactory
import android.os.SystemClock
import android.util.Log
import androidx.compose.foundation.lazy.layout.j1_2
import androidx.lifecycle.n0
import auth.AuthManager
import app.boost2.BoostRewardRetryManager
import com.applovin.impl.q7_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.dynamic.SetupLoadCallback
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.EndpointRole
import com.seldenia.booster.utils.EndpointSource
import com.obsator.page.accelerate.AccelerateResultActivity
import com.obsator.swtich.SwitchManager
import com.renrinex.android.asdk.core.ASDKManager
import app.device.DeviceIdProvider
import app.booster.diagnostics.BackgroundDisconnectIncident
import app.booster.diagnostics.DisconnectMonitor
import dns.HttpDnsServers
import io.appmetrica.analytics.impl.t0
import io.bidmachine.AdRequest
import io.bidmachine.SessionManager
import app.asdk.net.AppLifecycleObserver
import logging.MonitorLogger
import monitor.ReportQueue
import network.NetworkUtils
import app.report.PublicParams
import session.SessionWatcher
import tasks.DeferredTasks
import app.toast.LoadingToast
import yads.pl0
import java.util.Collections
import java.util.regex.Pattern

/**
 * Runs one action per taskId when run is called. Ids without their own branch (10, 11, 13, 14, 24,
 * 25 or any other value) go to the else branch.
 */
class TaskRunnerRoles(@JvmField val taskId: Int) : Runnable {

    /**
     * The ServiceFactory is ignored and taskId is fixed at 7, so running an instance built this
     * way calls HuHuSolteZo.prepareSetupFiles.
     */
    constructor(serviceFactory: ServiceFactory) : this(7)

    override fun run() {
        when (taskId) {
            1 -> refreshNetworkAvailable()
            2 -> q7_2.c()
            3 -> SetupLoadCallback.toastUnzipFailed()
            4 -> SetupLoadCallback.toastMd5Failed()
            5 -> preResolveDnsHost()
            6 -> updateRequestEndpoints()
            7 -> HuHuSolteZo.prepareSetupFiles()
            8 -> SwitchManager.refresh()
            9 -> com.mbridge.msdk.config.component.common.util.d_2.d()
            12 -> pl0.l()
            15 -> n0.j.g.addObserver(AppLifecycleObserver())
            // Only reads the receiver's static field.
            16 -> AlarmManagerSchedulerBroadcastReceiver.a
            17 -> t0.e()
            18 -> AdRequest.j()
            19 -> AdRequest.e()
            // Any Throwable is dropped silently, including one from SessionManager.get(), so a
            // failed resume or pause never escapes run.
            20 -> try {
                SessionManager.get().resume()
            } catch (ignored: Throwable) {
            }

            21 -> try {
                SessionManager.get().pause()
            } catch (ignored: Throwable) {
            }

            22 -> clearAuthAfterSessionChange()
            23 -> processReportQueue()
            26 -> DeferredTasks.runPending()
            // Id 27 does nothing.
            27 -> {}
            else -> io.bidmachine.rendering.internal.animation.h.b()
        }
    }

    /**
     * Checks connectivity with the ASDKManager.app context, logs the result and reports it under
     * the "network_available" property as the string "true" or "false".
     */
    private fun refreshNetworkAvailable() {
        val available = NetworkUtils.isNetworkAvailable(ASDKManager.app)
        DeviceInfoReporter.logger.info("refreshNetworkAvailable, \u5237\u65b0\u7f51\u7edc\u662f\u5426\u53ef\u7528: $available")
        DeviceInfoReporter.reportProperty(available.toString(), "network_available")
    }

    /**
     * The backup host is resolved only when a normal host exists. Both use the generation read
     * from the same config, with false for the normal host and true for the backup host.
     */
    private fun preResolveDnsHost() {
        val config = ApiNetwork.currentHostConfig()
        val normalHost = config.normalHost
        val generation = config.generation
        if (normalHost != null) {
            ApiNetwork.resolveHost(generation, normalHost, false)
            val backupHost = config.backupHost
            if (backupHost != null) {
                ApiNetwork.resolveHost(generation, backupHost, true)
            }
        }
    }

    // Rebuilds the request endpoints when none are cached or the last build is older than five minutes.
    private fun updateRequestEndpoints() {
        ApiNetwork.currentHostConfig()
        // The time is read once, before any lock. The later staleness check therefore uses the
        // time at entry, even after waiting for updateLock. Example: with lastUpdateTime 1,000,000
        // ms and now 1,250,000, the gap is 250,000 ≤ 300,000, so it returns early. At 1,300,001
        // the gap is 300,001, so it rebuilds.
        val now = SystemClock.elapsedRealtime()
        val endpointsLock = ApiNetwork.endpointsLock
        endpointsLock.lock()
        val endpoints = ApiNetwork.endpoints
        // Emptiness is read under endpointsLock, and the finally releases the lock even if isEmpty
        // throws.
        val empty = try {
            endpoints.isEmpty()
        } finally {
            endpointsLock.unlock()
        }
        if (!empty && now - ApiNetwork.lastUpdateTime <= 300000L) {
            return
        }
        // updateLock lets only one rebuild run at a time. Another thread may have rebuilt while
        // this one waited, so the emptiness and age check is repeated under the lock.
        val updateLock = ApiNetwork.updateLock
        updateLock.lock()
        try {
            endpointsLock.lock()
            val stillEmpty = try {
                endpoints.isEmpty()
            } finally {
                endpointsLock.unlock()
            }
            if (!stillEmpty && now - ApiNetwork.lastUpdateTime <= 300000L) {
                return
            }
            // The config is read again under updateLock. Its generation tags every endpoint added
            // below.
            val config = ApiNetwork.currentHostConfig()
            val normalHost = config.normalHost
            // With no normal host, an error is logged at level 6 (Log.ERROR) and the endpoints and
            // timestamp stay as they were.
            if (normalHost == null) {
                val msg = "updateRequestEndpoints: normalHost is null, url=" + ApiNetwork.currentUrl()
                BoosterGlobals.logCallback?.invoke(6, "HuHuSolteZo", msg)
                if (BoosterGlobals.logger != null) {
                    BoosterGlobals.logger!!.e("HuHuSolteZo", msg)
                } else {
                    Log.e("HuHuSolteZo", msg)
                }
                return
            }
            // An empty host skips the IP test and goes on to resolution.
            if (normalHost.isNotEmpty()) {
                val pattern = Pattern.compile("^\\d+\\.\\d+\\.\\d+\\.\\d+$")
                if (pattern.matcher(normalHost).matches() || normalHost.contains(':')) {
                    BoosterGlobals.logCallback?.invoke(
                        4, "HuHuSolteZo",
                        "updateRequestEndpoints: normalHost is IP, skip DNS resolution"
                    )
                    if (BoosterGlobals.logger != null) {
                        BoosterGlobals.logger!!.i(
                            "HuHuSolteZo",
                            "updateRequestEndpoints: normalHost is IP, skip DNS resolution"
                        )
                        return
                    }
                    Log.i("HuHuSolteZo", "updateRequestEndpoints: normalHost is IP, skip DNS resolution")
                    return
                }
            }
            // Endpoints are cleared only while the gate still accepts this generation. A return
            // inside the try still unlocks endpointsLock here and updateLock in the outer finally.
            endpointsLock.lock()
            val gate = try {
                ApiNetwork.currentHostConfig()
                val currentGate = ApiNetwork.configGate
                // The host config changed meanwhile; leave the endpoints alone.
                if (!currentGate.isCurrent(config.generation)) {
                    return
                }
                endpoints.clear()
                currentGate
            } finally {
                endpointsLock.unlock()
            }
            // Endpoints are added in this order: the shuffled HTTPDNS normal list, the pending
            // endpoint if any, then local-DNS normal results. After that the host config is
            // applied and backup endpoints are appended.
            ApiNetwork.resolveHost(config.generation, normalHost, false)
            val mainRole = EndpointRole.MAIN
            val httpDns = EndpointSource.HTTPDNS
            val list = ApiNetwork.buildEndpoints(HttpDnsServers.normalServers, normalHost, mainRole, httpDns, "normal")
                .toMutableList()
            // The shuffle randomizes order only within the normal HTTPDNS group, so the group
            // order above stays fixed.
            Collections.shuffle(list)
            ApiNetwork.addEndpoints(list, config.generation)
            val pending = ApiNetwork.pendingEndpoint
            if (pending != null) {
                ApiNetwork.addEndpoints(listOf(pending), config.generation)
            }
            ApiNetwork.addEndpoints(ApiNetwork.resolveLocalDns(normalHost, mainRole, "localDns-normal"), config.generation)
            ApiNetwork.applyHostConfig(config)
            // In debug mode the backup host is null, so no backup endpoints are resolved or added.
            val backupHost = if (!HuHuSolteZo.isDebug()) config.backupHost else null
            if (!HuHuSolteZo.isDebug() && backupHost != null) {
                ApiNetwork.resolveHost(config.generation, backupHost, true)
                val backupList = ApiNetwork.buildEndpoints(
                    HttpDnsServers.backupServers, backupHost, EndpointRole.BACKUP, httpDns, "backup"
                ).toMutableList()
                Collections.shuffle(backupList)
                ApiNetwork.addEndpoints(backupList, config.generation)
            }
            if (!HuHuSolteZo.isDebug() && backupHost != null) {
                ApiNetwork.addEndpoints(
                    ApiNetwork.resolveLocalDns(backupHost, EndpointRole.BACKUP, "localDns-backup"),
                    config.generation
                )
            }
            // The timestamp is set and pendingEndpoint is cleared only if the generation is still
            // current. Otherwise lastUpdateTime keeps its old value, and the next call rebuilds
            // again.
            endpointsLock.lock()
            try {
                ApiNetwork.currentHostConfig()
                if (gate.isCurrent(config.generation)) {
                    ApiNetwork.lastUpdateTime = SystemClock.elapsedRealtime()
                    ApiNetwork.pendingEndpoint = null
                }
            } finally {
                endpointsLock.unlock()
            }
        } finally {
            updateLock.unlock()
        }
    }

    /**
     * Exceptions from clearAuth are logged and not rethrown. Errors are not caught by this
     * handler.
     */
    private fun clearAuthAfterSessionChange() {
        try {
            AuthManager.clearAuth(j1_2(23))
        } catch (e: Exception) {
            SessionWatcher.logger.error("clearAuth after session change failed", e)
        }
    }

    // Never returns: takes queued reports one by one and sends them.
    private fun processReportQueue() {
        while (true) {
            // Waits on take for the next queued task, so this call occupies its thread for good.
            val task = ReportQueue.queue.take()
            try {
                // The beforeSend hook runs before sending. If it throws, that task's report is
                // skipped, the Throwable is logged under "VelleVel_report", and the loop moves to
                // the next task. A task whose report is null only runs the hook.
                task.beforeSend?.run()
                val report = task.report
                if (report != null) {
                    ReportQueue.send(report, task.priority)
                }
            } catch (e: Throwable) {
                MonitorLogger.exception("VelleVel_report", e)
            }
        }
    }

}
