package booster.request

import android.net.Network
import com.seldenia.booster.utils.BoosterGlobals.logDebug
import com.seldenia.booster.utils.BoosterGlobals.logInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * Socket Bind 统计管理器
 */
object SocketBindReportManager {

    // Socket Bind 统计上报相关字段
    val bindStats: ConcurrentHashMap<String, SocketBindStats> = ConcurrentHashMap()

    /**
     * Set only after a summary that had entries; an empty summary leaves it unchanged.
     */
    @Volatile var lastSummaryTime = 0L

    @Volatile var lastBindTime    = 0L

    @Volatile var lastCheckTime = 0L

    /** Route decisions are reported at most once per 30 s per protocol; set when one is sent. */
    @Volatile var lastTcpRouteReportTime = 0L

    @Volatile var lastUdpRouteReportTime = 0L

    /** Quality changes are reported at most once per 30 s per kind, like route decisions. */
    @Volatile var lastBandwidthReportTime = 0L

    @Volatile var lastRssiReportTime = 0L

    /** A newly connected network reports its first quality change at once. */
    fun onNetworkAvailable(transport: NetworkType) {
        logDebug("SocketBindReportManager", "onNetworkAvailable: $transport")
        lastBandwidthReportTime = 0L
        lastRssiReportTime = 0L
    }

    /** The counts gathered so far are sent before binds move to the remaining networks. */
    fun onNetworkLost(network: Network) {
        logDebug("SocketBindReportManager", "onNetworkLost: $network")
        reportSocketBindSummary()
    }

    fun shouldReport(force: Boolean, bandwidthChanged: Boolean, rssiChanged: Boolean): Boolean {
        if (force) return true
        val now = System.currentTimeMillis()
        return (bandwidthChanged && now - lastBandwidthReportTime >= 30000L) ||
            (rssiChanged && now - lastRssiReportTime >= 30000L)
    }

    fun markQualityChangeReported(bandwidthChanged: Boolean, rssiChanged: Boolean) {
        val now = System.currentTimeMillis()
        if (bandwidthChanged) lastBandwidthReportTime = now
        if (rssiChanged) lastRssiReportTime = now
    }

    /**
     * 上报所有 socket bind 统计
     */
    fun reportSocketBindSummary() {
        if (bindStats.isEmpty()) {
            logDebug("SocketBindReportManager", "reportSocketBindSummary: No stats to report")
            return
        }
        logInfo("SocketBindReportManager", "reportSocketBindSummary: Reporting ${bindStats.size} bind stats entries")

        // Fields are copied under the per-entry lock, so each report has counts and times from the
        // same moment even while binds keep arriving.
        for (key in bindStats.keys) {
            // Taken out of the map atomically with the recorders' compute, so later binds start a new entry.
            val stats = bindStats.remove(key) ?: continue
            // 加锁读取统计快照，上报在锁外进行
            val protocol: String
            val selectedNetwork: String
            val socketIndex: Int?
            val successCount: Int
            val failCount: Int
            val totalCount: Int
            val firstBindTime: Long
            val lastBindTime: Long
            synchronized(stats) {
                protocol = stats.protocol
                selectedNetwork = stats.selectedNetwork
                socketIndex = stats.socketIndex
                successCount = stats.successCount
                failCount = stats.failCount
                totalCount = stats.totalCount
                firstBindTime = stats.firstBindTime
                lastBindTime = stats.lastBindTime
            }

            // 监控平台 msg 字段（可读消息）
            val msg = "Socket bind summary ($totalCount binds in ${(lastBindTime - firstBindTime) / 1000}s)"

            // 监控数据库字段
            val tags = mutableMapOf<String, Any>(
                "booster_route_protocol" to protocol,
                "booster_route_selected" to selectedNetwork,
                "booster_bind_success_count" to successCount,
                "booster_bind_fail_count" to failCount,
                "booster_bind_total_count" to totalCount,
                "booster_cost_time" to (lastBindTime - firstBindTime),
                "booster_msg" to msg,
            )

            // 添加 kcp 模式专属字段
            if (socketIndex != null) {
                // Only entries with a socket index are tagged as kcp mode.
                tags["booster_socket_idx"] = socketIndex
                tags["booster_dual_mode"] = "kcp"
            }

            // 网络路由监控独立额外字段
            tags.putAll(RouteProbeManager.getNetworkMetrics(selectedNetwork))

            // 上报到网络路由监控表
            ReportDispatcher.reportNetworkRouteMonitor2("huhubooster.socket_bind", tags)
        }
        // Each entry was removed as it was reported, so the next summary starts from fresh counters
        // and first-bind times.
        lastSummaryTime = System.currentTimeMillis()
    }

    /** Counts one failed bind under the same key as recordSocketBind. */
    fun recordSocketBindFailure(protocol: String, selectedNetwork: String, socketIndex: Int?, message: String?) {
        val key = if (socketIndex != null) "$protocol-$selectedNetwork-$socketIndex" else "$protocol-$selectedNetwork"
        bindStats.compute(key) { _, existing ->
            val stats = existing ?: SocketBindStats(
                protocol = protocol,
                selectedNetwork = selectedNetwork,
                socketIndex = socketIndex,
                successCount = 0,
                failCount = 0,
                totalCount = 0,
                firstBindTime = System.currentTimeMillis(),
                lastBindTime = System.currentTimeMillis(),
            )
            synchronized(stats) {
                stats.totalCount++
                stats.lastBindTime = System.currentTimeMillis()
                stats.failCount++
                stats.lastErrorMsg = message
            }
            stats
        }
    }

    fun recordSocketBind(
        protocol: String,
        selectedNetwork: String,
        socketIndex: Int?
    ) {
        // The index is part of the key, so "udp-wifi-1" and "udp-wifi" are counted separately.
        val key = if (socketIndex != null) {
            "$protocol-$selectedNetwork-$socketIndex"
        } else {
            "$protocol-$selectedNetwork"
        }

        // On this ConcurrentHashMap, compute runs atomically per key, so callers racing on a key and
        // the summary removing it never lose a count.
        bindStats.compute(key) { _, existing ->
            val stats = existing ?: SocketBindStats(
                protocol = protocol,
                selectedNetwork = selectedNetwork,
                socketIndex = socketIndex,
                successCount = 0,
                failCount = 0,
                totalCount = 0,
                firstBindTime = System.currentTimeMillis(),
                lastBindTime = System.currentTimeMillis(),
            )

            // Locked on the entry itself, the same lock the summary reads under.
            synchronized(stats) {
                stats.totalCount++
                stats.lastBindTime = System.currentTimeMillis()
                // Each recorded bind counts as a success; failCount is not changed here.
                stats.successCount++
            }
            stats
        }
    }
}
