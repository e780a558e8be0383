/*
 * Runs one of several background jobs picked by kind, each working on shared state held by the
 * manager objects it reaches. Kind 3 handles a lost network: it removes the network from the
 * active list under its lock, clears its probe results, and then either refreshes context or
 * reports and notifies listeners, depending on VpnController.ready. Kind 5 turns cumulative
 * traffic counters into deltas since the last run and reports them together with destination
 * fields. Kind 8 drains queued entries within per-second and per-20-second count and byte quotas,
 * then reschedules itself while entries remain. Kinds 10 and 16 fetch an advertising id for the
 * debug screen and report a ready timeout.
 */
package app.booster.task3

import XrayCore.XrayCore

import android.net.Network
import android.os.SystemClock
import android.util.Log

import app.booster.metrics.Entry
import app.booster.metrics.NativeMonitor
import app.booster.metrics.Scheduler
import app.booster.metrics.BoosterPhaseTracker
import app.booster5.BoosterSettings
import app.monitor5.UiHelpers
import app.vpn2.VpnController
import booster.request.ElapsedRealtimeClockFunction
import booster.request.NetworkManager
import booster.request.NetworkStateInfo
import booster.request.ReportDispatcher
import booster.request.RouteProbeManager
import booster.request.TrafficStatsManager
import booster.route.DispatchTask
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.dto.TrafficStats
import com.seldenia.booster.utils.BoosterGlobals
import com.obsator.page.settings.DebugActivity

import app.device.AdvertisingIdProvider

import kotlin.math.max
import kotlin.math.min

/**
 * A Runnable whose work is picked by kind. target is cast to the type that kind needs, so a
 * mismatched pair throws ClassCastException when run.
 */
class BoosterTask(val target: Any, val kind: Int) : Runnable {

    /**
     * Holds the TrafficStatsManager instance's lock for the whole report, so two runs never
     * interleave their reads and writes of the shared totals. Returns quietly if the running flag
     * is off.
     */
    private fun reportTrafficStats() {
        val tsm = target as TrafficStatsManager
        synchronized(tsm) {
            if (!TrafficStatsManager.running.get()) return

        // The destination fields are the base context saved at the previous run plus the session
        // traffic's next window. In the map sum, keys from the window override base keys of the
        // same name. The base copy is then replaced right away, so the next run starts from a
        // fresh base context.
        val baseCopy = TrafficStatsManager.baseFieldsCopy
        val destSnap = TrafficStatsManager.sessionTraffic?.nextWindow(SystemClock.elapsedRealtime(), false) ?: emptyMap()
        val destFields = baseCopy + destSnap
        TrafficStatsManager.baseFieldsCopy = ReportDispatcher.baseContext()

        // Report dest context
        if (TrafficStatsManager.running.get()) {
            TrafficStatsManager.reportDestTraffic("huhubooster.dest_traffic_stats")
        }

        try {
            // Only a non-null, non-empty string starting with "{" is parsed as JSON. Anything else
            // is logged as invalid. Parse or report exceptions are caught and logged, so they
            // never escape run().
            val statsJson = XrayCore.getTrafficStats()
            
            if (statsJson != null && statsJson.isNotEmpty() && statsJson.startsWith("{")) {
                val stats = com.seldenia.booster.utils.ApiNetwork.gson.fromJson(
                    statsJson, TrafficStats::class.java
                ) ?: return
            
                // Schema check: every counter zero means nothing to report
                val isAllZero = (stats.proxy_uplink == 0L && stats.proxy_downlink == 0L &&
                        stats.direct_uplink == 0L && stats.direct_downlink == 0L &&
                        stats.kcp_uplink == 0L && stats.kcp_downlink == 0L)
                // Returns before the saved totals are updated. The next non-zero read is therefore
                // still measured against the last good totals.
                if (isAllZero) {
                    logWarn("TrafficStatsManager", "All traffic stats are zero, possible schema mismatch or stats not enabled — skipping report")
                    return
                }
            
                // Each delta is the current cumulative counter minus the total saved at the
                // previous successful run. For example, proxy_uplink 5000 with a saved total of
                // 3000 gives 2000.
                val deltaProxyUp = stats.proxy_uplink - TrafficStatsManager.proxyUplinkTotal
                val deltaProxyDown = stats.proxy_downlink - TrafficStatsManager.proxyDownlinkTotal
                val deltaDirectUp = stats.direct_uplink - TrafficStatsManager.directUplinkTotal
                val deltaDirectDown = stats.direct_downlink - TrafficStatsManager.directDownlinkTotal
                val deltaKcpUp = stats.kcp_uplink - TrafficStatsManager.kcpUplinkTotal
                val deltaKcpDown = stats.kcp_downlink - TrafficStatsManager.kcpDownlinkTotal

                // The totals must be stored after the deltas are computed and before the next run,
                // or the next delta would repeat this one.
                TrafficStatsManager.proxyUplinkTotal = stats.proxy_uplink
                TrafficStatsManager.proxyDownlinkTotal = stats.proxy_downlink
                TrafficStatsManager.directUplinkTotal = stats.direct_uplink
                TrafficStatsManager.directDownlinkTotal = stats.direct_downlink
                TrafficStatsManager.kcpUplinkTotal = stats.kcp_uplink
                TrafficStatsManager.kcpDownlinkTotal = stats.kcp_downlink

                logInfo("TrafficStatsManager", "Traffic delta (last 60s) — " +
                    "proxy: ↑${TrafficStatsManager.formatBytes(deltaProxyUp)} ↓${TrafficStatsManager.formatBytes(deltaProxyDown)} | " +
                    "direct: ↑${TrafficStatsManager.formatBytes(deltaDirectUp)} ↓${TrafficStatsManager.formatBytes(deltaDirectDown)} | " +
                    "kcp: ↑${TrafficStatsManager.formatBytes(deltaKcpUp)} ↓${TrafficStatsManager.formatBytes(deltaKcpDown)} | " +
                    "total cumulative — proxy: ↑${TrafficStatsManager.formatBytes(stats.proxy_uplink)} ↓${TrafficStatsManager.formatBytes(stats.proxy_downlink)} " +
                    "direct: ↑${TrafficStatsManager.formatBytes(stats.direct_uplink)} ↓${TrafficStatsManager.formatBytes(stats.direct_downlink)} " +
                    "kcp: ↑${TrafficStatsManager.formatBytes(stats.kcp_uplink)} ↓${TrafficStatsManager.formatBytes(stats.kcp_downlink)}")

                val accIp = BoosterSettings.statusMessage

                // Byte counts are sent in KiB using integer division, so 1536 bytes becomes 1 and
                // anything under 1024 becomes 0. The destination fields come after the base keys
                // and can override them. booster_counter_kind is added last, so it always wins.
                ReportDispatcher.reportTrafficMonitor2(
                    "huhubooster.traffic_stats",
                    (mapOf(
                        "booster_traffic_proxy_uplink_delta" to deltaProxyUp / 1024,
                        "booster_traffic_proxy_downlink_delta" to deltaProxyDown / 1024,
                        "booster_traffic_direct_uplink_delta" to deltaDirectUp / 1024,
                        "booster_traffic_direct_downlink_delta" to deltaDirectDown / 1024,
                        "booster_traffic_proxy_uplink_total" to stats.proxy_uplink / 1024,
                        "booster_traffic_proxy_downlink_total" to stats.proxy_downlink / 1024,
                        "booster_traffic_direct_uplink_total" to stats.direct_uplink / 1024,
                        "booster_traffic_direct_downlink_total" to stats.direct_downlink / 1024,
                        "booster_traffic_kcp_uplink_delta" to deltaKcpUp / 1024,
                        "booster_traffic_kcp_downlink_delta" to deltaKcpDown / 1024,
                        "booster_traffic_kcp_uplink_total" to stats.kcp_uplink / 1024,
                        "booster_traffic_kcp_downlink_total" to stats.kcp_downlink / 1024,
                        "booster_acc_entry_ip" to accIp,
                        "game_uid" to HuHuSolteZo.pendingGameId,
                        "package_name" to HuHuSolteZo.pendingGame,
                        "node_id" to HuHuSolteZo.region
                    ) + destFields + mapOf(
                        "booster_counter_kind" to "mixed"
                    )) as Map<String, Any>
                )
            } else {
                logWarn("TrafficStatsManager", "Invalid traffic stats response: $statsJson")
            }
        } catch (e: Exception) {
            logError("TrafficStatsManager", "Failed to collect traffic stats: ${e.message}")
            }

        }
    }

    private fun dispatchPendingEvents() {
        // The scheduler's lock guards all window counters and queue reads. The entries themselves
        // are delivered outside the lock.
        val scheduler = target as Scheduler
        val now: Long
        val toWrite: List<Entry>
        synchronized(scheduler) {
            now = ElapsedRealtimeClockFunction.elapsedRealtimeClockRef.invoke()
            val secStart = scheduler.firstSeen
            // firstSeen marks the start of the 1 s window, and count and windowStart hold the
            // entries and bytes used in it. The window resets once 1000 ms have passed, or if the
            // clock reads earlier than its start.
            if (secStart == null || now - secStart >= 1000L || now < secStart) { // 1s tumbling window
                scheduler.firstSeen = now
                scheduler.count = 0
                scheduler.windowStart = 0L
            }
            val windowBegin = scheduler.lastSeen
            // lastSeen marks the start of the 20 s window, with windowCount and windowBytes as its
            // usage. It resets the same way after 20000 ms or when the clock goes backwards.
            if (windowBegin == null || now - windowBegin >= 20000L || now < windowBegin) { // 20s tumbling window
                scheduler.lastSeen = now
                scheduler.windowCount = 0
                scheduler.windowBytes = 0L
            }
            // Each quota is the smaller remainder of the two windows. For example, count 15 and
            // windowCount 190 give min(5, 10) = 5 entries. windowStart 60000 and windowBytes
            // 200000 give min(5536, 62144) = 5536 bytes.
            val quotaCount = minOf(
                20 - scheduler.count,            // remaining entries in this sec window
                200 - scheduler.windowCount      // remaining entries in this 20s window
            )
            val quotaBytes = min(
                65536L - scheduler.windowStart,  // remaining bytes in this sec window
                262144L - scheduler.windowBytes  // remaining bytes in this 20s window
            )
            // Drain secondary first, then primary
            val second = scheduler.secondaryWindow.g(quotaCount, now, quotaBytes)
            val secondBytes = second.sumOf { it.bytes }
            // The primary call gets only what the secondary result left. With a quota of 5 entries
            // and 5536 bytes, a secondary result of 2 entries and 3000 bytes leaves 3 entries and
            // 2536 bytes.
            val primary = scheduler.primaryWindow.g(quotaCount - second.size, now, quotaBytes - secondBytes)
            toWrite = primary + second
            // Both windows are charged with the same entry count and byte total, so later runs see
            // the reduced quota.
            scheduler.count += toWrite.size
            scheduler.windowStart += toWrite.sumOf { it.bytes }
            scheduler.windowCount += toWrite.size
            scheduler.windowBytes += toWrite.sumOf { it.bytes }
        }
        toWrite.forEach { entry ->
            try {
                // Each entry is passed to clock with its value and creation time. If that throws,
                // the value and exception go to executor. One failing entry does not stop the
                // rest.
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

            // The running flag is cleared under the lock before checking the queues. Entries left
            // over cause a new start from here.
            scheduler.running = false

            if (scheduler.primaryWindow.h.size > 0 || scheduler.secondaryWindow.h.size > 0) {
                val current = ElapsedRealtimeClockFunction.elapsedRealtimeClockRef.invoke()
                // The delay is what remains of the 1 s window. For example, firstSeen 10000 and
                // current 10300 give 700.
                val delay1 =  1000L - (current - (scheduler.firstSeen ?: current))
                // The 20 s window counts as used up when 200 entries were sent, or when nothing
                // was written and less than 65536 bytes of its 262144 remain. In that case the
                // wait runs to the end of the 20 s window. For example, lastSeen 5000 and current
                // 12000 give 13000.
                val quota_used_full =
                    scheduler.windowCount >= 200 || (toWrite.isEmpty() && 262144L - scheduler.windowBytes < 65536L)
                val delay2 =
                    if (quota_used_full) 20000L - (current - (scheduler.lastSeen ?: current)) else 0L
                // The longer delay is used. max with 1 keeps the delay at least 1 ms when a window
                // has already passed and the difference is zero or negative.
                scheduler.start(max(1L, max(delay1, delay2)))
            }
        }
    }

    override fun run() {
        when (kind) {
            3 -> {
                val network = target as Network
                var removed: NetworkStateInfo? = null
                
                // Only the first entry matching this network is removed. A network not in the list
                // is logged and nothing else is reported for it, apart from the all-lost check
                // below.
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
                    // Probe metrics and dual-channel status are updated outside networksLock and
                    // only for a network that was actually removed.
                    RouteProbeManager.removeMetrics(network)
                    NetworkManager.updateDualChannelStatus()
                }

                if (removed != null) {
                    val primaryNet = UiHelpers.getNetworkTypeName(removed.transportType)

                    // When VpnController.ready is true, only the context is refreshed. Otherwise
                    // the loss is reported as a network_switch event carrying the probe metrics
                    // for that network type name.
                    if (VpnController.ready) {
                        NativeMonitor.updateContext()
                    }

                    if (!VpnController.ready) {
                        val interruptMsg = "Network lost: $primaryNet"
                        val interruptFields = mutableMapOf<String, Any?>(
                            "booster_primary_net" to primaryNet,
                            "booster_interrupt_cause" to "network_lost",
                            "booster_msg" to interruptMsg
                        )
                        interruptFields.putAll(RouteProbeManager.getNetworkMetrics(primaryNet))
                        NativeMonitor.updateContext()
                        ReportDispatcher.reportDefaultMonitor2("huhubooster.network_switch", interruptFields as Map<String, Any>)
                    }
                }

                // 所有网络通路都已丢失 → 上报 network unavailable
                if (!VpnController.ready && !NetworkManager.hasActiveConnection()) {
                    for (listener in HuHuSolteZo.boosterListeners) {
                        listener.onNetworkUnavailable("network onLost")
                    }
                    if (HuHuSolteZo.isGameAccelerating()) {
                        com.bumptech.glide.f.x()
                        for (listener in HuHuSolteZo.boosterListeners) {
                            listener.onAccInterrupt(HuHuSolteZo.currentAccSessionId() ?: "", 10000, "network onLost")
                        }
                    }
                }
            }
            5 -> reportTrafficStats()
            8 -> dispatchPendingEvents()
            10 -> {
                val activity = target as DebugActivity
                // The advertising id is read on this thread (the lookup blocks); only the result is
                // handed to the UI thread, which stores it as the activity's gaid.
                val gaid = AdvertisingIdProvider.getAdvertisingId()
                activity.runOnUiThread(DispatchTask(17, activity, gaid))
            }
            // Reports the tracker as ready with no first argument and the reason "ready_timeout".
            16 -> (target as BoosterPhaseTracker).reportReady(null, "ready_timeout")
        }
    }

    // Logging goes to the optional hook, then to the installed logger or Logcat
    private fun logDebug(tag: String, msg: String) {
        BoosterGlobals.logCallback?.invoke(3, tag, msg)
        BoosterGlobals.logger?.d(tag, msg)
    }

    private fun logInfo(tag: String, msg: String) {
        BoosterGlobals.logCallback?.invoke(4, tag, msg)
        // The logger is read once into a local, so the null check and the call use the same value.
        // With no logger installed, output falls back to android.util.Log at the matching level.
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
