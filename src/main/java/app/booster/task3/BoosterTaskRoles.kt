// Roles of BoosterTask that nothing builds or calls, set aside unchanged (out of the build).
package app.booster.task3
import XrayCore.XrayCore
import android.net.Network
import android.os.SystemClock
import android.util.Log
import androidx.credentials.exceptions.GetCredentialUnknownException
import app.booster.metrics.Entry
import app.booster.metrics.NativeMonitor
import app.booster.metrics.PipelineReporter
import app.booster.metrics.Scheduler
import app.booster.metrics.BoosterPhaseTracker
import app.booster5.BoosterSettings
import app.misc.DelegateHolder
import app.monitor5.ServiceHub
import app.monitor5.UiHelpers
import app.network.callback.BindCallback
import app.vpn2.VpnClient
import app.vpn2.VpnController
import app.dispatch.MultiHandler
import booster.request.ElapsedRealtimeClockFunction
import booster.request.NetworkManager
import booster.request.NetworkStateInfo
import booster.request.ReportDispatcher
import booster.request.RouteProbeManager
import booster.request.TrafficStatsManager
import booster.route.DispatchTask
import com.google.android.gms.internal.play_billing.s1_2
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.dto.TrafficStats
import com.seldenia.booster.utils.BoosterGlobals
import com.obsator.page.settings.DebugActivity
import counter.PendingTasks
import credentialresult.CredentialResultCallback
import credentialui.CredentialSelectorTask
import debuginfo.DebugReport
import logging.Logger2
import monitorthread.MonitorThread
import statistics.StatisticsReporter
import statistics.StatisticsStore
import statistics.StatisticsUploader
import kotlin.math.max
import kotlin.math.min

class BoosterTaskRoles(val target: Any, val kind: Int) : Runnable {

    // branches of BoosterTask set aside unchanged:
    override fun run() {
        when (kind) {
            0 -> com.vungle.ads.internal.ui.z.a(true, target as com.vungle.ads.internal.ui.z)
            1 -> {
                val handler = target as io.bidmachine.media3.common.util.e
                handler.a.get()?.onNetworkTypeChanged(handler.c.getNetworkType())
            }
            2 -> {
                val hub = target as ServiceHub
                // Destinations are polled only while hub.secondary is set.
                if (hub.secondary.get()) {
                    try {
                        val jsonStr = XrayCore.getTCPRequestDestinations()
                        val destinations = ServiceHub.parseDestinations(jsonStr)
                        if (destinations.isEmpty()) {
                            logDebug("GameServerTargetManager", "No game server destinations found, keeping current targets.")
                            return
                        }
                        // Blank addresses and the literal "null" in any case are dropped.
                        val validDests = destinations.filter {
                            !it.getAddress().isNullOrBlank() && !it.getAddress().equals("null", true)
                        }
                        // At most the first 3 are kept, in returned order. toSet folds duplicate
                        // URLs, so fewer than 3 may be set.
                        val selected = validDests.take(3)
                        logDebug("GameServerTargetManager", "Total valid destinations: ${validDests.size}, selected top ${selected.size}.")
                        val newUrls = selected.map { "http://${it.getAddress()}" }.toSet()
                        if (newUrls.isEmpty()) {
                            logDebug("GameServerTargetManager", "No valid URLs constructed, keeping current targets.")
                            return
                        }
                        hub.updateProbeUrls(newUrls)
                    } catch (e: Exception) {
                        logError("GameServerTargetManager", "Error during polling and updating target, error: ${e.message}")
                    }
                }
            }
            4 -> probeNewNetwork()
            6 -> {
                val handler = target as MultiHandler
                val checkBoolean = handler.primary
                // primary is checked again after secondary returns, and tertiary runs only if it
                // still holds. flag is set before tertiary, so later runs skip it even if tertiary
                // threw.
                if (!handler.flag && checkBoolean.invoke() && handler.secondary.invoke() && checkBoolean.invoke()) {
                    handler.flag = true
                    handler.tertiary.invoke()
                }
            }
            7 -> com.vungle.ads.internal.ui.view.g.a(target as com.vungle.ads.internal.ui.view.g)
            9 -> {
                val reporter = target as PipelineReporter
                try { reporter.flushSummary() } catch (_: Exception) {}
            }
            11 -> {
                val dataCache = target as StatisticsReporter
                val currentSnapshot = dataCache.eventMap
                val isDebugEnable = Logger2.debugEnabled
                if (isDebugEnable) {
                    Logger2.instance.v("VelleVel_sla_StatisticsReporter", "upload statistics data")
                }
                if (currentSnapshot.isEmpty()) {
                    Logger2.instance.d("VelleVel_sla_StatisticsReporter", "statistics data is empty , wait next upload")
                } else {
                    val statisticsList = currentSnapshot.values.mapTo(ArrayList()) { it.record }
                    s1_2.t()
                    // On a failed upload the map is kept, so the same events go with the next
                    // attempt.
                    if (StatisticsUploader.upload(statisticsList)) {
                        currentSnapshot.clear()
                        StatisticsStore.save(statisticsList)
                    }
                }
                // Reschedules itself every 600000 ms (10 minutes), whether the data was empty,
                // uploaded or not.
                MonitorThread.postDelayed(dataCache.uploadTask, 600000L)
            }
            12 -> {
                val task = target as CredentialSelectorTask
                (task.callback() as CredentialResultCallback).onError(GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))
            }
            13 -> (target as PendingTasks).pendingCount--
            14 -> releaseSessionIfCurrent()
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val cb = target as (Any?) -> Unit

                // While remote is enabled and discovery has not succeeded, callbacks are queued.
                // Discovery starts only when discoveryId is 0; later calls just queue. Otherwise
                // the callback gets null at once.
                if (VpnClient.remoteEnabled && !VpnClient.discoveryOk) {
                    VpnClient.discoveryCallbacks.add(cb)
                    if (VpnClient.discoveryId == 0L) {
                        VpnClient.leaseBusyRetried = false
                        VpnClient.discover()
                    }
                } else {
                    cb.invoke(null)
                }
            }
        }
    }

    /**
     * Target must be a NetworkStateInfo. The probe runs without holding RouteProbeManager.lock;
     * only storing its result does.
     */
    private fun probeNewNetwork() {
        val networkInfo = target as NetworkStateInfo
        val network = networkInfo.network
        
        // Double check before probing
        if (!NetworkManager.containsNetwork(network)) {
            logWarn("RouteProbeManager", "[${networkInfo.transportType}#$network] Network no longer alive before new-network probe, skip")
            return
        }
        
        // Perform complete network probe for new network
        val metrics = RouteProbeManager.probeNetwork(networkInfo)
        
        synchronized(RouteProbeManager.lock) {
            RouteProbeManager.metricsByNetwork[network] = metrics
        }
        
        logInfo("RouteProbeManager", "[${networkInfo.transportType}#$network] New network probe completed: $metrics")
    }

    private fun releaseSessionIfCurrent() {
        val session = target as BindCallback

        synchronized(VpnClient.lock) {
            // Binds only when this callback is still the pending one (identity check), remote is
            // enabled and no connection exists. A callback that has already been replaced does
            // nothing.
            if (VpnClient.pendingBind === session && VpnClient.remoteEnabled &&
                VpnClient.bindConnection == null
            ) {
                VpnClient.bindVpnService(session)
            }
        }
    }


    // the else branch of BoosterTask.run (no kind that is built reaches it), set aside unchanged:
    fun runElse() {
        when (kind) {
            else -> {
                // Without a deferred action this kind does nothing.
                val deferred = (target as DelegateHolder).delegate.deferred ?: return
                deferred.action.invoke()
            }
        }
    }
}
