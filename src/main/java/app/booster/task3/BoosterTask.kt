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

/**
 * A Runnable whose work is picked by kind. target is cast to the type that kind needs, so a
 * mismatched pair throws ClassCastException when run. Any kind outside 0..16 treats target as a
 * DelegateHolder.
 */
class BoosterTask(val target: Any, val kind: Int) : Runnable {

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

    /**
     * Target must be the TrafficStatsManager. The whole run holds its monitor and does nothing
     * once running is false.
     */
    private fun reportTrafficStats() {
        val tsm = target as TrafficStatsManager
        synchronized(tsm) {
            if (!TrafficStatsManager.running.get()) return

        // Dest fields combine the base context saved on the previous run with the session
        // snapshot. The saved copy is then replaced, so the next run uses the context captured
        // now.
        val baseCopy = TrafficStatsManager.baseFieldsCopy
        val destSnap = TrafficStatsManager.sessionTraffic?.snapshot(SystemClock.elapsedRealtime(), false) ?: emptyMap()
        val destFields = baseCopy + destSnap
        TrafficStatsManager.baseFieldsCopy = ReportDispatcher.baseContext()

        // Report dest context
        if (TrafficStatsManager.running.get()) {
            TrafficStatsManager.reportDestTraffic("huhubooster.dest_traffic_stats")
        }

        try {
            val statsJson = XrayCore.getTrafficStats()
            
            // Only text starting with "{" is parsed. Null, empty or any other text is logged as
            // invalid.
            if (statsJson != null && statsJson.isNotEmpty() && statsJson.startsWith("{")) {
                val stats = com.seldenia.booster.utils.ApiNetwork.gson.fromJson(
                    statsJson, TrafficStats::class.java
                ) ?: return
            
                // Schema check: every counter zero means nothing to report
                val isAllZero = (stats.getProxy_uplink() == 0L && stats.getProxy_downlink() == 0L &&
                        stats.getDirect_uplink() == 0L && stats.getDirect_downlink() == 0L &&
                        stats.getKcp_uplink() == 0L && stats.getKcp_downlink() == 0L)
                // Returning here leaves the stored totals untouched, so the next non-zero reading
                // is diffed against the last good one.
                if (isAllZero) {
                    logWarn("TrafficStatsManager", "All traffic stats are zero, possible schema mismatch or stats not enabled — skipping report")
                    return
                }
            
                // Deltas are the cumulative counters minus the totals stored on the previous run:
                // stored 10000 and now 15120 give 5120 bytes. A counter lower than its stored
                // total gives a negative delta.
                val deltaProxyUp = stats.getProxy_uplink() - TrafficStatsManager.proxyUplinkTotal
                val deltaProxyDown = stats.getProxy_downlink() - TrafficStatsManager.proxyDownlinkTotal
                val deltaDirectUp = stats.getDirect_uplink() - TrafficStatsManager.directUplinkTotal
                val deltaDirectDown = stats.getDirect_downlink() - TrafficStatsManager.directDownlinkTotal
                val deltaKcpUp = stats.getKcp_uplink() - TrafficStatsManager.kcpUplinkTotal
                val deltaKcpDown = stats.getKcp_downlink() - TrafficStatsManager.kcpDownlinkTotal

                // Totals are stored before reporting, so if the report throws, this interval's
                // delta is not sent again.
                TrafficStatsManager.proxyUplinkTotal = stats.getProxy_uplink()
                TrafficStatsManager.proxyDownlinkTotal = stats.getProxy_downlink()
                TrafficStatsManager.directUplinkTotal = stats.getDirect_uplink()
                TrafficStatsManager.directDownlinkTotal = stats.getDirect_downlink()
                TrafficStatsManager.kcpUplinkTotal = stats.getKcp_uplink()
                TrafficStatsManager.kcpDownlinkTotal = stats.getKcp_downlink()

                logInfo("TrafficStatsManager", "Traffic delta (last 60s) — " +
                    "proxy: ↑${TrafficStatsManager.formatBytes(deltaProxyUp)} ↓${TrafficStatsManager.formatBytes(deltaProxyDown)} | " +
                    "direct: ↑${TrafficStatsManager.formatBytes(deltaDirectUp)} ↓${TrafficStatsManager.formatBytes(deltaDirectDown)} | " +
                    "kcp: ↑${TrafficStatsManager.formatBytes(deltaKcpUp)} ↓${TrafficStatsManager.formatBytes(deltaKcpDown)} | " +
                    "total cumulative — proxy: ↑${TrafficStatsManager.formatBytes(stats.getProxy_uplink())} ↓${TrafficStatsManager.formatBytes(stats.getProxy_downlink())} " +
                    "direct: ↑${TrafficStatsManager.formatBytes(stats.getDirect_uplink())} ↓${TrafficStatsManager.formatBytes(stats.getDirect_downlink())} " +
                    "kcp: ↑${TrafficStatsManager.formatBytes(stats.getKcp_uplink())} ↓${TrafficStatsManager.formatBytes(stats.getKcp_downlink())}")

                val accIp = BoosterSettings.statusMessage

                // Byte counts are integer-divided by 1024, which truncates: 2047 bytes reports as
                // 1. In the map sums a later map wins on a shared key, so destFields override
                // earlier keys and booster_counter_kind is always "mixed".
                ReportDispatcher.reportTrafficMonitor2(
                    "huhubooster.traffic_stats",
                    mapOf(
                        "booster_traffic_proxy_uplink_delta" to deltaProxyUp / 1024,
                        "booster_traffic_proxy_downlink_delta" to deltaProxyDown / 1024,
                        "booster_traffic_direct_uplink_delta" to deltaDirectUp / 1024,
                        "booster_traffic_direct_downlink_delta" to deltaDirectDown / 1024,
                        "booster_traffic_proxy_uplink_total" to stats.getProxy_uplink() / 1024,
                        "booster_traffic_proxy_downlink_total" to stats.getProxy_downlink() / 1024,
                        "booster_traffic_direct_uplink_total" to stats.getDirect_uplink() / 1024,
                        "booster_traffic_direct_downlink_total" to stats.getDirect_downlink() / 1024,
                        "booster_traffic_kcp_uplink_delta" to deltaKcpUp / 1024,
                        "booster_traffic_kcp_downlink_delta" to deltaKcpDown / 1024,
                        "booster_traffic_kcp_uplink_total" to stats.getKcp_uplink() / 1024,
                        "booster_traffic_kcp_downlink_total" to stats.getKcp_downlink() / 1024,
                        "booster_acc_entry_ip" to accIp,
                        "game_uid" to HuHuSolteZo.getPendingGameId(),
                        "package_name" to HuHuSolteZo.getPendingGame(),
                        "node_id" to HuHuSolteZo.getRegion()
                    ) + destFields + mapOf(
                        "booster_counter_kind" to "mixed"
                    )
                )
            } else {
                logWarn("TrafficStatsManager", "Invalid traffic stats response: $statsJson")
            }
        } catch (e: Exception) {
            logError("TrafficStatsManager", "Failed to collect traffic stats: ${e.message}")
            }

        }
    }

    /**
     * Target must be a Scheduler. Drains its two queues under a per-second limit of 20 entries and
     * 65536 bytes and a per-20-second limit of 200 entries and 262144 bytes, then reschedules
     * itself while entries remain.
     */
    private fun dispatchPendingEvents() {
        val scheduler = target as Scheduler
        val now: Long
        val toWrite: List<Entry>
        synchronized(scheduler) {
            now = ElapsedRealtimeClockFunction.clock.invoke()
            val secStart = scheduler.firstSeen
            // The 1 s window restarts once 1000 ms have passed or the clock reads earlier than its
            // start. Both count and the byte total kept in windowStart go back to zero.
            if (secStart == null || now - secStart >= 1000L || now < secStart) { // 1s tumbling window
                scheduler.firstSeen = now
                scheduler.count = 0
                scheduler.windowStart = 0L
            }
            val windowBegin = scheduler.lastSeen
            // The 20 s window follows the same rule: it restarts after 20000 ms or on a backwards
            // clock, clearing windowCount and windowBytes.
            if (windowBegin == null || now - windowBegin >= 20000L || now < windowBegin) { // 20s tumbling window
                scheduler.lastSeen = now
                scheduler.windowCount = 0
                scheduler.windowBytes = 0L
            }
            // The quota is the tighter of both windows. Example: count 15 and windowCount 190 give
            // min(5, 10) = 5 entries; windowStart 60000 and windowBytes 100000 give min(5536,
            // 162144) = 5536 bytes.
            val quotaCount = minOf(
                20 - scheduler.count,            // remaining entries in this sec window
                200 - scheduler.windowCount      // remaining entries in this 20s window
            )
            val quotaBytes = min(
                65536L - scheduler.windowStart,  // remaining bytes in this sec window
                262144L - scheduler.windowBytes  // remaining bytes in this 20s window
            )
            // Drain secondary first, then primary
            val second = scheduler.secondaryWindow.drain(quotaCount, now, quotaBytes)
            val secondBytes = second.sumOf { it.bytes }
            // Primary gets only what secondary left, in entries and in bytes, so both drains share
            // one quota.
            val primary = scheduler.primaryWindow.drain(quotaCount - second.size, now, quotaBytes - secondBytes)
            // The written list puts primary entries ahead of secondary ones, even though secondary
            // was drained first.
            toWrite = primary + second
            // Both windows are charged the same entries and bytes, so each keeps its own remaining
            // quota.
            scheduler.count += toWrite.size
            scheduler.windowStart += toWrite.sumOf { it.bytes }
            scheduler.windowCount += toWrite.size
            scheduler.windowBytes += toWrite.sumOf { it.bytes }
        }
        // Delivery runs after the lock is released. A failing entry goes to scheduler.executor
        // with its exception, and the loop carries on with the rest.
        toWrite.forEach { entry ->
            try {
                scheduler.clock.invoke(entry.value, entry.createdAt)
            } catch (e: Exception) {
                try {
                    scheduler.executor.invoke(entry.value, e)
                } catch (_: Exception) {
                    // Failures of the error handler are ignored
                }
            }
        }
        synchronized(scheduler){

            // running is cleared under the same lock that checks the queues. Another run is
            // scheduled only while entries remain.
            scheduler.running = false

            if (scheduler.primaryWindow.queue.size > 0 || scheduler.secondaryWindow.queue.size > 0) {
                val current = ElapsedRealtimeClockFunction.clock.invoke()
                // This is the time left in the current 1 s window: a window that began 400 ms ago
                // gives 600 ms.
                val delay1 =  1000L - (current - (scheduler.firstSeen ?: current))
                // The 20 s wait applies only when its 200-entry quota is spent, or when nothing
                // was written and fewer than 65536 bytes remain in it. Otherwise delay2 is 0.
                val quota_used_full =
                    scheduler.windowCount >= 200 || (toWrite.isEmpty() && 262144L - scheduler.windowBytes < 65536L)
                val delay2 =
                    if (quota_used_full) 20000L - (current - (scheduler.lastSeen ?: current)) else 0L
                // max(1, ...) keeps the delay at 1 ms or more when a window has already run out
                // and the computed delay is zero or negative.
                scheduler.start(max(1L, max(delay1, delay2)))
            }
        }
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
            3 -> {
                val network = target as Network
                var removed: NetworkStateInfo? = null
                
                // Removal happens under networksLock. Cache cleanup, the status update and
                // reporting run after the lock is released.
                synchronized(NetworkManager.networksLock) {
                    val index = NetworkManager.activeNetworks.indexOfFirst { it.network == network }
                    
                    if (index != -1) {
                        removed = NetworkManager.activeNetworks.removeAt(index)
                        logInfo("NetworkManager", "onLost: Removed ${removed.transportType} network $network")
                    } else {
                        logWarn("NetworkManager", "onLost: Network $network not found in list")
                    }
                }

                // 清理已移除网络的路由探测结果缓存
                if (removed != null) {
                    RouteProbeManager.removeMetrics(network)
                    NetworkManager.updateDualChannelStatus()
                }

                if (removed != null) {
                    val primaryNet = UiHelpers.getNetworkTypeName(removed.transportType)

                    if (VpnController.ready) {
                        NativeMonitor.updateContext()
                    }

                    // network_switch is reported only when VpnController is not ready; when it is
                    // ready, only the context is refreshed.
                    if (!VpnController.ready) {
                        val interruptMsg = "Network lost: $primaryNet"
                        val interruptFields = mutableMapOf<String, Any?>(
                            "booster_primary_net" to primaryNet,
                            "booster_interrupt_cause" to "network_lost",
                            "booster_msg" to interruptMsg
                        )
                        interruptFields.putAll(RouteProbeManager.getNetworkMetrics(primaryNet))
                        NativeMonitor.updateContext()
                        ReportDispatcher.reportDefaultMonitor2("huhubooster.network_switch", interruptFields)
                    }
                }

                // 所有网络通路都已丢失 → 上报 network unavailable
                if (!VpnController.ready && !NetworkManager.hasActiveConnection()) {
                    for (listener in HuHuSolteZo.getBoosterListeners()) {
                        listener.onNetworkUnavailable("network onLost")
                    }
                    if (HuHuSolteZo.isGameAccelerating()) {
                        com.bumptech.glide.f.x()
                        for (listener in HuHuSolteZo.getBoosterListeners()) {
                            // A null session id is passed as an empty string.
                            listener.onAccInterrupt(HuHuSolteZo.currentAccSessionId() ?: "", 10000, "network onLost")
                        }
                    }
                }
            }
            4 -> probeNewNetwork()
            5 -> reportTrafficStats()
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
            8 -> dispatchPendingEvents()
            9 -> {
                val reporter = target as PipelineReporter
                try { reporter.flushSummary() } catch (_: Exception) {}
            }
            10 -> {
                val activity = target as DebugActivity
                // The report is built on this thread; only the result is handed to the UI thread.
                val logText = DebugReport.build()
                activity.runOnUiThread(DispatchTask(17, activity, logText))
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
            16 -> BoosterPhaseTracker.reportReady(target as BoosterPhaseTracker, null, "ready_timeout", 1)
            else -> {
                // Without a deferred action this kind does nothing.
                val deferred = (target as DelegateHolder).delegate.deferred ?: return
                deferred.action.invoke()
            }
        }
    }

    // Logging goes to the optional hook, then to the installed logger or Logcat
    private fun logDebug(tag: String, msg: String) {
        // 3 to 6 are the android.util.Log priorities DEBUG, INFO, WARN and ERROR. Debug has no
        // Logcat fallback: with no installed logger it reaches only the hook.
        BoosterGlobals.logCallback?.invoke(3, tag, msg)
        BoosterGlobals.logger?.d(tag, msg)
    }

    private fun logInfo(tag: String, msg: String) {
        BoosterGlobals.logCallback?.invoke(4, tag, msg)
        val logger = BoosterGlobals.logger
        if (logger != null) logger.i(tag, msg) else Log.i(tag, msg)
    }

    private fun logWarn(tag: String, msg: String) {
        BoosterGlobals.logCallback?.invoke(5, tag, msg)
        val logger = BoosterGlobals.logger
        if (logger != null) logger.w(tag, msg) else Log.w(tag, msg)
    }

    private fun logError(tag: String, msg: String) {
        BoosterGlobals.logCallback?.invoke(6, tag, msg)
        val logger = BoosterGlobals.logger
        if (logger != null) logger.e(tag, msg) else Log.e(tag, msg)
    }
}
