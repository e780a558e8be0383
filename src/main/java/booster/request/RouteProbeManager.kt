/*
 * Measures the quality of each active network and picks or ranks networks for TCP and UDP traffic
 * from those measurements. probeNetwork times three TCP connects to the configurable probe target,
 * which gives average RTT and loss, then times an HTTPS download for bandwidth, reporting events
 * through Endpoint.report at each step. Probes run on BoosterExecutors.cachedExecutor and are
 * started in three ways: for one new network, as a round over all active networks (every 30
 * seconds while the periodic task runs), or after the target changes. Every probe writes its
 * result into metricsByNetwork under lock. The selectors then read
 * NetworkManager.getActiveNetworks() together with recent cached metrics, and they never probe
 * themselves.
 */
package booster.request

import android.net.Network
import android.os.SystemClock
import android.util.Log
import com.seldenia.booster.utils.BoosterExecutors
import com.seldenia.booster.utils.BoosterGlobals
import app.monitor5.UiHelpers.getNetworkTypeName
import app.booster5.BoosterSettings
import app.booster.metrics.NetworkEventUtil
import app.booster.metrics.SampleRates
import app.vpn2.VpnClient
import java.io.IOException
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import kotlin.math.abs

/**
 * RouteProbeManager - 网络线路质量探测和选择
 *
 * 功能：
 * 1. 并发探测所有候选网络的质量
 * 2. 综合考虑 RTT、丢包率、带宽决策
 */
object RouteProbeManager {

    // 定时探测任务
    private var periodicProbeFuture: ScheduledFuture<*>? = null

    // 探测结果缓存：Network -> NetworkMetrics
    internal val metricsByNetwork: LinkedHashMap<Network, NetworkMetrics> = LinkedHashMap()

        /**
         * 清理指定Network的metrics缓存（网络断开时调用）
         */
        fun removeMetrics(network: Network) {
            // Takes the shared lock so the removal cannot interleave with probe tasks writing
            // results or with selectors iterating the map. The log lines run only when an entry
            // actually existed, so repeated calls for the same network stay silent.
            synchronized(lock) {
                val removed = RouteProbeManager.metricsByNetwork.remove(network)
                if (removed != null) {
                    val msg = "Cleared metrics for lost network: $network"
                    BoosterGlobals.logCallback?.invoke(Log.DEBUG, TAG, msg)
                    BoosterGlobals.logger?.d(TAG, msg)
                }
            }
        }
    /**
     * This single monitor guards every read and write of metricsByNetwork, which is a plain
     * LinkedHashMap. The map's insertion order is what the round summary log in triggerRouteProbe
     * follows; re-putting an existing key keeps that key's original position.
     */
    internal val lock = Any()

    // 日志标签
    private const val TAG = "RouteProbeManager"

    // 探测目标配置
    @Volatile
    private var probeHost = ""  // 初始化为空字符串

    /**
     * Host and port are volatile and are written one after the other. probeNetwork copies both
     * into locals once at its start, so all attempts and events of one probe use the same pair
     * even if updateProbeTarget runs meanwhile.
     */
    @Volatile
    private var probePort = 80   // 默认端口，实际使用时会被覆盖

    // ========== Default values for probe target ==========
    init {
        // 使用 Settings.probeUrl 作为默认探测目标，解析失败则 fallback 到 1.1.1.1
        probeHost = ""
        // The defaults are reset before parsing so that a throw partway through the try still
        // leaves a defined pair, which the catch then overwrites with the fixed fallback.
        probePort = 80
        try {
            // java.net.URL throws for a malformed string or an unknown protocol, and that throw
            // lands in the catch below.
            val uri = java.net.URL(BoosterSettings.probeUrl)
            probeHost = uri.host
            probePort = if (uri.port > 0) uri.port else uri.defaultPort
            val msg = "Initialized probe target from Settings.probeUrl: $probeHost:$probePort"
            com.seldenia.booster.utils.BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, msg)
            // The elvis falls back to android.util.Log only when logger is null; logCallback
            // receives the message independently, whether or not a logger exists.
            com.seldenia.booster.utils.BoosterGlobals.logger?.i(TAG, msg) ?: Log.i(TAG, msg)
        } catch (e: Exception) {
            val msg = "Failed to parse Settings.probeUrl, using fallback: 1.1.1.1:80, error: $e"
            com.seldenia.booster.utils.BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
            com.seldenia.booster.utils.BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
            probeHost = "1.1.1.1"
            probePort = 80
        }
    }

    /**
     * 当有新网络可用时调用：并发探测新网络的质量
     * @param networkState 新网络的状态信息
     */
    fun probeNewNetwork(networkState: NetworkStateInfo) {
        // Returns at once; the probe itself runs on the cached executor and can take several
        // seconds.
        val msg = "Probing new network: ${networkState.transportType}#${networkState.network}"
        BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, msg)
        BoosterGlobals.logger?.i(TAG, msg) ?: Log.i(TAG, msg)

        try {
            // The finished metrics replace any earlier entry for the same Network. execute can
            // throw, for example a RejectedExecutionException; that is caught as Throwable and
            // only logged, so the caller never sees the failure and no entry is written.
            BoosterExecutors.cachedExecutor.execute {
                val metrics = probeNetwork(networkState)
                synchronized(lock) {
                    metricsByNetwork[networkState.network] = metrics
                }
            }
        } catch (e: Throwable) {
            val errMsg = "Failed to submit probe task for new network: ${networkState.transportType}#${networkState.network}, error=$e"
            BoosterGlobals.logCallback?.invoke(Log.ERROR, TAG, errMsg)
            BoosterGlobals.logger?.e(TAG, errMsg) ?: Log.e(TAG, errMsg)
        }
    }

    /**
     * 启动定时探测（后台定期测量当前状态）
     *
     * 特点：
     * - 每 30 秒执行一次
     * - 使用 synchronized 保证线程安全
     * - 可以通过 stopPeriodicProbe() 停止
     */
    @Synchronized
    fun startPeriodicProbe() {
        // 防止重复启动
        if (periodicProbeFuture != null && !periodicProbeFuture!!.isCancelled) {
            // A non-null future that is not cancelled means a schedule is still live, so a second
            // call does not create a second repeating task.
            return
        }

        val msg = "startPeriodicProbe"
        BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, msg)
        BoosterGlobals.logger?.i(TAG, msg) ?: Log.i(TAG, msg)

        // With a fixed delay, each wait of 30 seconds starts after the previous run ends. A round
        // that blocks for up to 10 seconds on its latch therefore stretches the real period, and
        // the first run starts immediately. @Synchronized uses the object's own monitor, not
        // `lock`.
        periodicProbeFuture = BoosterExecutors.namedScheduledPool.scheduleWithFixedDelay(
            {
                try {
                    // The catch matters because a periodic task that throws has all its later runs
                    // suppressed by the scheduled executor, which would silently end periodic
                    // probing.
                    triggerRouteProbe()
                } catch (e: Exception) {
                    val msg = "Periodic probe error: ${e.message}"
                    BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
                    BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
                }
            },
            0L,  // 立即执行第一次
            30L,
            TimeUnit.SECONDS
        )
    }

    /**
     * 停止定时探测
     *
     * 特点：
     * - 取消定时任务
     * - 使用 synchronized 保证线程安全
     */
    @Synchronized
    fun stopPeriodicProbe() {
        val msg = "stopPeriodicProbe"
        BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, msg)
        BoosterGlobals.logger?.i(TAG, msg) ?: Log.i(TAG, msg)

        // cancel(true) interrupts a round that is currently running. Its latch.await then throws
        // InterruptedException, which triggerRouteProbe logs before returning, while probe tasks
        // already handed to the cached executor keep running and still store their results.
        periodicProbeFuture?.cancel(true)
        periodicProbeFuture = null
    }

    /**
     * 动态更新探测目标地址
     *
     * @param port 探测端口
     * @param address 探测目标地址
     */
    fun updateEntry(port: Int, address: String) = updateProbeTarget(port, address)

    /**
     * Nothing happens and nothing is logged when the address is empty or the port is zero or
     * negative; the old target stays in use.
     */
    fun updateProbeTarget(port: Int, address: String) {
        if (address.isNotEmpty() && port > 0) {
            probeHost = address
            probePort = port
            BoosterGlobals.logInfo(TAG, "Probe target updated to actual boarding point: $address:$port")

            // 在目标地址更新后立即触发一轮探测（如果启用了双通道）
            if (!VpnClient.isRemoteEnabled && NetworkManager.isDualChannelEnabled) {
                try {
                    BoosterExecutors.cachedExecutor.execute {
                        triggerRouteProbe()
                    }
                } catch (e: Throwable) {
                    val errMsg = "Failed to submit probe task after target update: $e"
                    BoosterGlobals.logCallback?.invoke(Log.ERROR, TAG, errMsg)
                    BoosterGlobals.logger?.e(TAG, errMsg) ?: Log.e(TAG, errMsg)
                }
            } else {
                BoosterGlobals.logDebug(TAG, "Dual channel disabled, skip probe after target update")
            }
        }
    }

    /**
     * 执行网络探测轮次：并发对所有活跃网络进行探测
     */
    fun triggerRouteProbe() {
        // Runs a blocking round on the calling thread. With fewer than two active networks it
        // returns without probing, because both selectors return a lone network without consulting
        // metrics.
        val networks = NetworkManager.getActiveNetworks()
        if (networks.isEmpty()) {
            val msg = "No network available for probing"
            BoosterGlobals.logCallback?.invoke(Log.DEBUG, TAG, msg)
            BoosterGlobals.logger?.d(TAG, msg)
            return
        }

        if (networks.size < 2) {
            val msg = "Only one network available, skipping probe"
            BoosterGlobals.logCallback?.invoke(Log.DEBUG, TAG, msg)
            BoosterGlobals.logger?.d(TAG, msg)
            return
        }

        val msg = "Triggering network route probe for ${networks.size} networks"
        BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, msg)
        BoosterGlobals.logger?.i(TAG, msg) ?: Log.i(TAG, msg)

        // 并发执行所有网络的探测
        val latch = CountDownLatch(networks.size)
        
        // The latch is sized to the number of networks, and each network counts it down exactly
        // once. That happens in the task's finally even if probeNetwork throws, or in the catch
        // when submission fails, so a rejected submission does not force the full 10-second wait.
        for (network in networks) {
            try {
                BoosterExecutors.cachedExecutor.execute {
                    try {
                        val metrics = probeNetwork(network)
                        synchronized(lock) {
                            metricsByNetwork[network.network] = metrics
                        }
                    } finally {
                        latch.countDown()
                    }
                }
            } catch (e: Throwable) {
                val errMsg = "[${network.transportType}#${network.network}] Failed to submit probe task: $e"
                BoosterGlobals.logCallback?.invoke(Log.ERROR, TAG, errMsg)
                BoosterGlobals.logger?.e(TAG, errMsg) ?: Log.e(TAG, errMsg)
                latch.countDown()
            }
        }

        // 等待所有探测完成（最多等待 10 秒）
        try {
            // The boolean that await returns on timeout is ignored. The summary prints whatever
            // the map holds at that moment: late tasks may not have written yet, and entries from
            // earlier rounds for networks absent from this round print with a null type.
            latch.await(10L, TimeUnit.SECONDS)
            synchronized(lock) {
                val detailMsg = "Probe round finished. Results:\n" +
                        metricsByNetwork.entries.joinToString("\n") { entry ->
                            val state = networks.firstOrNull { it.network == entry.key }
                            "[${state?.transportType}#${entry.key}] ${entry.value}"
                        }
                BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, detailMsg)
                BoosterGlobals.logger?.i(TAG, detailMsg) ?: Log.i(TAG, detailMsg)
            }
        } catch (e: InterruptedException) {
            val errMsg = "Probe round interrupted"
            BoosterGlobals.logCallback?.invoke(Log.ERROR, TAG, errMsg)
            BoosterGlobals.logger?.e(TAG, errMsg) ?: Log.e(TAG, errMsg)
        }
    }

    /**
     * 从探测结果中选择最优网络用于 TCP 传输
     *
     * @return 选择结果（网络可能为 null）及选择原因
     */
    fun selectBestNetworkForTcp(): RouteSelectionResult {
        // The checks go in order: no network, one network, no recent metrics, one candidate. Only
        // after that does a three-stage tie-break run, using bandwidth first, then loss, then RTT.
        val activeNetworks = NetworkManager.getActiveNetworks()
        if (activeNetworks.isEmpty()) {
            val msg = "getBestNetworkForTcp: No network available"
            BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
            BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
            return RouteSelectionResult(null, "no_network_available")
        }

        // 如果只有一个网络，直接返回
        if (activeNetworks.size == 1) {
            val msg = "getBestNetworkForTcp: Only one network, return it"
            BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, msg)
            BoosterGlobals.logger?.i(TAG, msg) ?: Log.i(TAG, msg)
            return RouteSelectionResult(activeNetworks.first().network, "single_network_available")
        }

        // 从活跃网络中筛选有效 metrics（仅使用 RTT, loss, bandwidth）
        val candidates = mutableListOf<Pair<Network, NetworkMetrics>>()
        // This maps each active network to its state only so that describeNetwork can label the
        // reason strings. Unlike the UDP path, TCP candidates do not need a non-negative RTT here.
        val networkStateMap = mutableMapOf<Network, NetworkStateInfo>()
        
        synchronized(lock) {
            for (state in activeNetworks) {
                networkStateMap[state.network] = state
                val metrics = metricsByNetwork[state.network]
                if (metrics != null && metrics.isRecent) {
                    candidates.add(Pair(state.network, metrics))
                }
            }
        }

        // 如果没有有效的 metrics，返回第一个活跃网络
        if (candidates.isEmpty()) {
            val msg = "getBestNetworkForTcp: No valid metrics, fallback to first available"
            BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
            BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
            // firstOrNull cannot be null at this point, because the list was checked as non-empty;
            // the result follows the order of getActiveNetworks.
            return RouteSelectionResult(activeNetworks.firstOrNull()?.network, "no_valid_metrics")
        }

        // 如果只有一个候选，直接返回
        if (candidates.size == 1) {
            val msg = "getBestNetworkForTcp: Only one candidate with valid metrics"
            BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, msg)
            BoosterGlobals.logger?.i(TAG, msg) ?: Log.i(TAG, msg)
            return RouteSelectionResult(candidates.first().first, "single_network_with_metrics")
        }

        // 多候选择优（仅使用 RTT, loss, bandwidth）
        // 1. 优先考虑带宽（Bandwidth）
        val maxBandwidth = candidates.maxByOrNull { it.second.bandwidthKbps }!!
        val bandwidthThreshold = 0.2f
        val nearMaxBandwidthCandidates = candidates.filter { 
            // A candidate stays when it is within 20 percent of the maximum. For example, with a
            // max of 1000 kbps the tolerance is 200, so 850 stays and 700 drops. maxOf(…, 0) keeps
            // the tolerance at zero when every bandwidth is the failure value -1; all those equal
            // values then still pass.
            maxBandwidth.second.bandwidthKbps - it.second.bandwidthKbps <= maxOf(maxBandwidth.second.bandwidthKbps, 0L) * bandwidthThreshold
        }
        // When only the maximum survives, it wins. Its reason compares it with the first other
        // candidate from the full list, giving for example
        // "<desc>_bw_1000kbps_>_<otherDesc>_700kbps".
        if (nearMaxBandwidthCandidates.size == 1) {
            val desc = describeNetwork(networkStateMap[maxBandwidth.first])
            val others = candidates.filter { it.first != maxBandwidth.first }
            val selectionReason = if (others.isNotEmpty()) {
                val otherDesc = describeNetwork(networkStateMap[others.first().first])
                "${desc}_bw_${maxBandwidth.second.bandwidthKbps}kbps_>_${otherDesc}_${others.first().second.bandwidthKbps}kbps"
            } else {
                "${desc}_bw_${maxBandwidth.second.bandwidthKbps}kbps"
            }
            val msg = "getBestNetworkForTcp: Best by Bandwidth (${maxBandwidth.second.bandwidthKbps}kbps), network=${maxBandwidth.first}, reason=$selectionReason"
            BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, msg)
            BoosterGlobals.logger?.i(TAG, msg) ?: Log.i(TAG, msg)
            return RouteSelectionResult(maxBandwidth.first, selectionReason)
        }

        // 2. 其次考虑丢包率（Loss）
        val minLoss = nearMaxBandwidthCandidates.minByOrNull { it.second.packetLossRate }!!
        val lossThreshold = 0.1f
        val nearMinLossCandidates = nearMaxBandwidthCandidates.filter { 
            abs(it.second.packetLossRate - minLoss.second.packetLossRate) <= lossThreshold
        }
        // The reason shows loss as a truncated percentage, so 1/3 prints as 33%.
        if (nearMinLossCandidates.size == 1) {
            val desc = describeNetwork(networkStateMap[minLoss.first])
            val others = nearMaxBandwidthCandidates.filter { it.first != minLoss.first }
            val selectionReason = if (others.isNotEmpty()) {
                val otherDesc = describeNetwork(networkStateMap[others.first().first])
                "${desc}_loss_${(minLoss.second.packetLossRate * 100).toInt()}%_<_${otherDesc}_${(others.first().second.packetLossRate * 100).toInt()}%"
            } else {
                "${desc}_loss_${(minLoss.second.packetLossRate * 100).toInt()}%"
            }
            val msg = "getBestNetworkForTcp: Best by Loss (${minLoss.second.packetLossRate}), network=${minLoss.first}, reason=$selectionReason"
            BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, msg)
            BoosterGlobals.logger?.i(TAG, msg) ?: Log.i(TAG, msg)
            return RouteSelectionResult(minLoss.first, selectionReason)
        }

        // 3. 最后考虑 RTT（仅当前两项几乎相等时）
        val finalList = nearMinLossCandidates.filter { it.second.rttMs >= 0 }
        if (finalList.isEmpty()) {
            val msg = "getBestNetworkForTcp: No valid RTT, return best by loss"
            BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, msg)
            BoosterGlobals.logger?.i(TAG, msg) ?: Log.i(TAG, msg)
            // This branch is reached only when every loss-tied survivor had all connects fail. The
            // lowest-loss network is returned with a "_no_rtt" reason.
            val desc = describeNetwork(networkStateMap[minLoss.first])
            val reason = "${desc}_loss_${(minLoss.second.packetLossRate * 100).toInt()}%_no_rtt"
            return RouteSelectionResult(minLoss.first, reason)
        }

        // minByOrNull keeps the first of equal RTTs, so an exact tie goes to the network listed
        // earlier by getActiveNetworks.
        val minRtt = finalList.minByOrNull { it.second.rttMs }!!
        val desc = describeNetwork(networkStateMap[minRtt.first])
        val selectionReason = if (finalList.size > 1) {
            val others = finalList.filter { it.first != minRtt.first && it.second.rttMs >= 0 }
            if (others.isNotEmpty()) {
                val otherDesc = describeNetwork(networkStateMap[others.first().first])
                "${desc}_rtt_${minRtt.second.rttMs}ms_<_${otherDesc}_${others.first().second.rttMs}ms"
            } else {
                "${desc}_rtt_${minRtt.second.rttMs}ms"
            }
        } else {
            "${desc}_rtt_${minRtt.second.rttMs}ms"
        }
        val msg = "getBestNetworkForTcp: Best by RTT (${minRtt.second.rttMs}ms), network=${minRtt.first}, reason=$selectionReason"
        BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, msg)
        BoosterGlobals.logger?.i(TAG, msg) ?: Log.i(TAG, msg)
        return RouteSelectionResult(minRtt.first, selectionReason)
    }

    /**
     * 从探测结果中选择最优网络用于 UDP 传输
     *
     * @return 选择结果（网络可能为 null）及选择原因
     */
    fun selectBestNetworkForUdp(): RouteSelectionResult {
        // Same gatekeeping as the TCP path, but the stages run RTT first, then loss, then
        // bandwidth, and candidates must also have a non-negative RTT.
        val activeNetworks = NetworkManager.getActiveNetworks()
        if (activeNetworks.isEmpty()) {
            val msg = "getBestNetworkForUdp: No network available"
            BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
            BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
            return RouteSelectionResult(null, "no_network_available")
        }

        // 如果只有一个网络，直接返回
        if (activeNetworks.size == 1) {
            val msg = "getBestNetworkForUdp: Only one network, return it"
            BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, msg)
            BoosterGlobals.logger?.i(TAG, msg) ?: Log.i(TAG, msg)
            return RouteSelectionResult(activeNetworks.first().network, "single_network_available")
        }

        // 从活跃网络中筛选有效 metrics（仅使用 RTT, loss, bandwidth）
        val candidates = mutableListOf<Pair<Network, NetworkMetrics>>()
        val recentNetworkStateMap = mutableMapOf<Network, NetworkStateInfo>()
        
        synchronized(lock) {
            for (state in activeNetworks) {
                recentNetworkStateMap[state.network] = state
                val metrics = metricsByNetwork[state.network]
                // Requiring rttMs >= 0 keeps networks whose connects all failed out of the
                // comparison. Such networks can only come back through the no-metrics fallback.
                if (metrics != null && metrics.isRecent && metrics.rttMs >= 0) {
                    candidates.add(Pair(state.network, metrics))
                }
            }
        }

        // 如果没有有效的 metrics，返回第一个活跃网络
        if (candidates.isEmpty()) {
            val msg = "getBestNetworkForUdp: No valid metrics, fallback to first available"
            BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
            BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
            return RouteSelectionResult(activeNetworks.firstOrNull()?.network, "no_valid_metrics")
        }

        // 如果只有一个候选，直接返回
        if (candidates.size == 1) {
            val msg = "getBestNetworkForUdp: Only one candidate with valid metrics"
            BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, msg)
            BoosterGlobals.logger?.i(TAG, msg) ?: Log.i(TAG, msg)
            return RouteSelectionResult(candidates.first().first, "single_network_with_metrics")
        }

        // 多候选择优（仅使用 RTT, loss, bandwidth）
        // 1. 优先考虑 RTT
        val minRtt = candidates.minByOrNull { it.second.rttMs }!!
        val rttThreshold = 0.05f
        val nearMinRttCandidates = candidates.filter { 
            abs(it.second.rttMs - minRtt.second.rttMs) <= minRtt.second.rttMs * rttThreshold
        }
        if (nearMinRttCandidates.size == 1) {
            val desc = describeNetwork(recentNetworkStateMap[minRtt.first])
            // The comparison partner in the reason is the first other network in the full
            // candidate list, not necessarily the runner-up.
            val others = candidates.filter { it.first != minRtt.first }
            val selectionReason = if (others.isNotEmpty()) {
                val otherDesc = describeNetwork(recentNetworkStateMap[others.first().first])
                "${desc}_rtt_${minRtt.second.rttMs}ms_<_${otherDesc}_${others.first().second.rttMs}ms"
            } else {
                "${desc}_rtt_${minRtt.second.rttMs}ms"
            }
            val msg = "getBestNetworkForUdp: Best by RTT (${minRtt.second.rttMs}ms), network=${minRtt.first}, reason=$selectionReason"
            BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, msg)
            BoosterGlobals.logger?.i(TAG, msg) ?: Log.i(TAG, msg)
            return RouteSelectionResult(minRtt.first, selectionReason)
        }

        // 2. 其次考虑丢包率（Loss）
        val minLoss = nearMinRttCandidates.minByOrNull { it.second.packetLossRate }!!
        val lossThreshold = 0.05f
        val nearMinLossCandidates = nearMinRttCandidates.filter { 
            abs(it.second.packetLossRate - minLoss.second.packetLossRate) <= lossThreshold
        }
        if (nearMinLossCandidates.size == 1) {
            val desc = describeNetwork(recentNetworkStateMap[minLoss.first])
            val others = nearMinRttCandidates.filter { it.first != minLoss.first }
            val selectionReason = if (others.isNotEmpty()) {
                val otherDesc = describeNetwork(recentNetworkStateMap[others.first().first])
                "${desc}_loss_${(minLoss.second.packetLossRate * 100).toInt()}%_<_${otherDesc}_${(others.first().second.packetLossRate * 100).toInt()}%"
            } else {
                "${desc}_loss_${(minLoss.second.packetLossRate * 100).toInt()}%"
            }
            val msg = "getBestNetworkForUdp: Best by Loss (${minLoss.second.packetLossRate}), network=${minLoss.first}, reason=$selectionReason"
            BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, msg)
            BoosterGlobals.logger?.i(TAG, msg) ?: Log.i(TAG, msg)
            return RouteSelectionResult(minLoss.first, selectionReason)
        }

        // 3. 最后考虑 Bandwidth（仅当前两项几乎相等时）
        val maxBandwidth = nearMinLossCandidates.maxByOrNull { it.second.bandwidthKbps }!!
        val desc = describeNetwork(recentNetworkStateMap[maxBandwidth.first])
        val selectionReason = if (nearMinLossCandidates.size > 1) {
            val others = nearMinLossCandidates.filter { it.first != maxBandwidth.first }
            if (others.isNotEmpty()) {
                val otherDesc = describeNetwork(recentNetworkStateMap[others.first().first])
                "${desc}_bw_${maxBandwidth.second.bandwidthKbps}kbps_>_${otherDesc}_${others.first().second.bandwidthKbps}kbps"
            } else {
                "${desc}_bw_${maxBandwidth.second.bandwidthKbps}kbps"
            }
        } else {
            "${desc}_bw_${maxBandwidth.second.bandwidthKbps}kbps"
        }
        val msg = "getBestNetworkForUdp: Best by Bandwidth (${maxBandwidth.second.bandwidthKbps}kbps), network=${maxBandwidth.first}, reason=$selectionReason"
        BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, msg)
        BoosterGlobals.logger?.i(TAG, msg) ?: Log.i(TAG, msg)
        return RouteSelectionResult(maxBandwidth.first, selectionReason)
    }

    /**
     * 根据传输类型返回请求的网络指标（用于上报）
     * @param networkType 传输类型 ("wifi", "cellular")
     * @return 包含网络指标的 Map
     */
    fun getNetworkMetrics(networkType: String): Map<String, Any> {
        // 根据 type 找到对应的 network
        val preferredState = when (networkType) {
            "wifi" -> NetworkManager.getBestNetwork(NetworkType.WIFI)
            "cellular" -> NetworkManager.getBestNetwork(NetworkType.CELLULAR)
            else -> null
        }

        if (preferredState == null) {
            return emptyMap()
        }

        // Only the map read is held under the lock. The metrics object itself is read after the
        // lock is released.
        val metrics = synchronized(lock) {
            metricsByNetwork[preferredState.network]
        }

        // A stale or missing entry produces an empty map. The reported rtt and bw values can still
        // be -1 when this network's probes failed.
        return if (metrics != null && metrics.isRecent) {
            mapOf(
                "booster_net_rtt" to metrics.rttMs,
                "booster_net_loss" to metrics.packetLossRate,
                "booster_net_bw" to metrics.bandwidthKbps,
                "booster_net_signal" to preferredState.signalStrength
            )
        } else {
            emptyMap()
        }
    }

    /**
     * 探测单个网络：TCP 连接获取 RTT 和丢包率，HTTP 下载测量带宽
     */
    internal fun probeNetwork(networkState: NetworkStateInfo): NetworkMetrics {
        // This runs blocking on the caller's thread. It makes up to three connects with a 3-second
        // timeout each and 50 ms gaps, then one download with a 4-second connect timeout and a
        // 10-second read timeout. It does not touch metricsByNetwork; the caller stores the
        // returned result.
        val network = networkState.network
        val networkType = networkState.transportType.name
        val networkTypeName = getNetworkTypeName(networkState.transportType)
        
        // The timestamp is taken before any probing, so it marks when this probe began, not when
        // it finished.
        val metrics = NetworkMetrics().apply {
            timestamp = SystemClock.elapsedRealtime()
        }

        val roundStartTime = SystemClock.elapsedRealtime()
        // A fresh random id per call ties together all events of one probe. Each attempt is tagged
        // "<roundId>:1" through ":3".
        val roundId = java.util.UUID.randomUUID().toString()
        // 本轮探测使用的目标地址快照
        val targetHost = probeHost
        val targetPort = probePort
        
        // 通用的 RTT 探测 Extra（所有 Start/Success/Failure 共用）
        val baseRttExtra: Map<String, Any?> = Endpoint.getCommonExtras() + mapOf(
            "booster_probe_round_id" to roundId,
            "booster_sample_rate" to SampleRates.getSampleRate("probe_round:tcp_connect"),
            "booster_probe_method" to "tcp_connect",
            "booster_probe_scope" to "device_to_probe_target",
            "booster_probe_route" to networkTypeName,
            "booster_probe_port" to targetPort,
            "booster_probe_url" to "$targetHost:$targetPort",
            "booster_probe_timeout_ms" to 3000,
            "booster_probe_success_rule" to "tcp_connected"
        )

        // ========== RTT 探测：3 次 TCP 连接，计算平均 RTT 和丢包率 ==========
        var totalRtt = 0L
        // attemptCount grows only after a connect succeeds or fails. An attempt abandoned because
        // of a stale bind is not counted, and the final report uses this count.
        var successCount = 0
        var attemptCount = 0

        for (i in 0 until 3) {
            val attempt = i + 1
            // ========== 添加 ATTEMPT_START 事件（在每次尝试开始前） ==========
            val attemptStartExtra = baseRttExtra + mapOf(
                "booster_probe_id" to "$roundId:$attempt",
                "booster_probe_attempt_count" to attempt
            )
            // Each event gets its own LinkedHashMap copy, so later edits to one event's extras
            // cannot leak into another's.
            reportRttProbeStart(networkState, LinkedHashMap(attemptStartExtra))
            
            val nextAttemptCount = attemptCount + 1
            val startTime = SystemClock.elapsedRealtime()
            var socket: Socket? = null
            try {
                // The socket comes from the Network's factory and is then explicitly bound, so the
                // connect travels over this network and not the default route.
                socket = network.socketFactory.createSocket()
                try {
                    network.bindSocket(socket)
                } catch (e: Exception) {
                    // A bind failure is sorted by scanning its message text for the errno names
                    // ENONET and EPERM. Any other message is rethrown into the outer catch and
                    // counted as an ordinary failed attempt.
                    val lowerMsg = e.message?.lowercase() ?: ""
                    // 网络已失效（ENONET/EPERM）时放弃剩余探测，其它错误按普通失败处理
                    if (!lowerMsg.contains("enonet") && !lowerMsg.contains("eperm")) {
                        throw e
                    }
                    val msg = "[$networkType#$network] bindSocket failed (stale network: $lowerMsg), skip remaining probes"
                    BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
                    BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
                    // A non-SocketException cause is wrapped so the reporter receives a socket
                    // error. It is reported with code 11004, distinct from the codes that
                    // reportRttProbeError picks.
                    val socketError = e as? SocketException ?: SocketException(e.message)
                    reportRttProbeFailure(networkState, socketError, successCount, 11004, LinkedHashMap(attemptStartExtra + mapOf(
                        "booster_probe_success_count" to successCount,
                        "booster_probe_attempt_count" to attemptCount
                    )))
                    socket?.close()
                    // The break skips the remaining attempts and the sleep. The finally still
                    // runs, and a second close on an already closed Socket has no effect.
                    break
                }
                // The RTT here is the time a full TCP connect takes to the snapshot target,
                // measured in milliseconds on the elapsed-realtime clock.
                socket.connect(InetSocketAddress(targetHost, targetPort), 3000)
                val elapsedTime = SystemClock.elapsedRealtime() - startTime

                totalRtt += elapsedTime
                successCount++
                
                // ========== 添加 ATTEMPT_SUCCESS 事件 ==========
                val failures = attempt - successCount
                val currentFailureRatio = failures.toFloat() / attempt
                reportRttProbeSuccess(networkState, elapsedTime, currentFailureRatio, successCount, LinkedHashMap(attemptStartExtra + mapOf(
                    "booster_probe_success_count" to successCount,
                    "booster_probe_failure_ratio" to failures.toDouble() / attempt
                )))
                attemptCount = nextAttemptCount
            } catch (e: Exception) {
                // The attempt counts even when it fails, so the final failure ratio divides by the
                // attempts that actually ran.
                attemptCount = nextAttemptCount
                val msg = "[$networkType#$network] RTT probe attempt $attempt failed: ${e.javaClass.simpleName} - ${e.message}"
                BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
                BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
                
                // ========== 添加 ATTEMPT_FAILURE 事件（带异常类型） ==========
                reportRttProbeError(networkState, e, successCount, LinkedHashMap(attemptStartExtra + mapOf(
                    "booster_probe_success_count" to successCount,
                    "booster_cost_time" to (SystemClock.elapsedRealtime() - startTime)
                )))
            } finally {
                // Closing here covers both the success path and the failure path. A close error is
                // only logged, so the next attempt still runs.
                socket?.run {
                    try {
                        close()
                    } catch (e: Exception) {
                        val msg = "[$networkType#$network] Failed to close socket: ${e.message}"
                        BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
                        BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
                    }
                }
            }

            // 短暂间隔避免过于快速连续测试（最后一次不需要 sleep）
            if (i < 2) {
                try {
                    Thread.sleep(50L)
                } catch (e: InterruptedException) {
                    val msg = "[$networkType#$network] RTT probe sleep interrupted"
                    BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
                    BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
                    break
                }
            }
        }

        // 填充 RTT 和丢包率到 metrics
        if (successCount > 0) {
            // RTT is the mean over successful connects, while loss always divides by 3, even if
            // the loop stopped early. For example, successes of 40 ms and 60 ms with one failure
            // give rtt 50 and loss 1/3 ≈ 0.333.
            metrics.rttMs = totalRtt / successCount
            metrics.packetLossRate = (3 - successCount).toFloat() / 3
        } else {
            // -1 marks "no RTT". Selectors filter it out, and the bandwidth stage below is skipped
            // for this network.
            metrics.rttMs = -1L  // 全部失败
            metrics.packetLossRate = 1.0f
        }

        // 构造带宽探测的 Extra（基于 RTT 探测的 Extra，替换带宽特定的字段，去掉端口和超时）
        val bandwidthExtra: Map<String, Any?> = (baseRttExtra + mapOf(
            "booster_probe_method" to "http_get",
            "booster_probe_url" to "https://speed.cloudflare.com/__down?bytes=51200",
            "booster_probe_success_rule" to "http_2xx"
        )) - "booster_probe_port" - "booster_probe_timeout_ms"

        // ========== 下载测速：测量真实的下载带宽 ==========
        // 仅当 RTT 至少部分成功时才进行带宽测试
        if (successCount != 0) {
            // ========== 添加带宽探测开始事件 ==========
            reportBandwidthProbeStart(networkState, bandwidthExtra)
            
            var socket: Socket? = null
            var input: InputStream? = null
            var ssl: SSLSocket? = null

            try {
                val url = URL("https://speed.cloudflare.com/__down?bytes=51200")
                val host = url.host
                // An https URL without an explicit port resolves to 443. The query is re-attached
                // so the request line asks for the fixed byte count.
                val port = if (url.port > 0) url.port else url.defaultPort
                val path = if (url.query == null) url.path else "${url.path}?${url.query}"
                val useTls = url.protocol.equals("https", ignoreCase = true)

                val bwStartMs = SystemClock.elapsedRealtime()

                // The download socket is also bound to this network before connecting. soTimeout
                // then limits each read, not the whole transfer.
                socket = network.socketFactory.createSocket()
                network.bindSocket(socket)
                socket.connect(InetSocketAddress(host, port), 4000)
                socket.soTimeout = 10000

                ssl = if (useTls) {
                    val factory = SSLSocketFactory.getDefault() as SSLSocketFactory
                    // TLS is layered over the already bound socket. autoClose=true makes closing
                    // the SSL socket close the underlying one too, and the host name is passed for
                    // the handshake.
                    factory.createSocket(socket, host, port, true) as SSLSocket
                } else null
                // Handshaking explicitly makes TLS failures surface here, before any request bytes
                // are written.
                ssl?.startHandshake()

                val conn = ssl ?: socket
                val request = buildString {
                    append("GET $path HTTP/1.1\r\n")
                    append("Host: $host\r\n")
                    // "Connection: close" makes the server end the stream after the body, and the
                    // read-to-EOF loop below depends on that to finish.
                    append("Connection: close\r\n")
                    append("User-Agent: BoosterSDK/1.0\r\n")
                    append("\r\n")
                }
                conn.getOutputStream().apply {
                    write(request.toByteArray())
                    flush()
                }

                // 读取响应头（最多 4096 字符）
                input = conn.getInputStream()
                // This buffer is used only for the body. The header is read separately, one byte
                // at a time.
                val headerBuf = ByteArray(8192)
                val headerSb = StringBuilder()
                var headerComplete = false
                var isOk = false

                while (true) {
                    // Reading byte by byte stops exactly at the blank line that ends the header,
                    // so no body bytes are consumed here. The loop also gives up after about 4096
                    // characters or at end of stream.
                    val b = input.read()
                    if (b == -1) break
                    headerSb.append(b.toChar())
                    if (headerSb.contains("\r\n\r\n")) {
                        val headerData = headerSb.toString()
                        isOk = headerData.startsWith("HTTP/1.1 200") ||
                            headerData.startsWith("HTTP/1.0 200") ||
                            headerData.startsWith("HTTP/2 200")
                        headerComplete = true
                        break
                    }
                    if (headerSb.length > 4096) break
                }

                // A truncated header or a non-200 status becomes an IOException. The catch then
                // sets bandwidth to -1 and reports code 11003.
                if (!headerComplete || !isOk) {
                    throw IOException("Invalid HTTP response or non-200 status: ${headerSb.toString().take(200)}")
                }

                // 计算总下载字节数
                var totalBytes = 0
                // Only body bytes are counted, read until the server closes the connection.
                while (true) {
                    val r = input.read(headerBuf)
                    if (r == -1) break
                    totalBytes += r
                }

                // The duration runs from before the connect and so includes the connect, TLS,
                // request and header time. The result is an end-to-end rate, not raw throughput.
                val duration = SystemClock.elapsedRealtime() - bwStartMs
                // Worked example: 51200 bytes in 400 ms gives 51200 × 8 × 1000 / (400 × 1024) =
                // 409600000 / 409600 = 1000 kbps. The 8L keeps the product in Long.
                if (duration > 0 && totalBytes > 0) {
                    // totalBytes (字节) * 8 (转为位) / duration (毫秒) * 1000 (毫秒转秒) / 1024
                    metrics.bandwidthKbps = (totalBytes * 8L * 1000L) / (duration * 1024L)
                    
                    val msg = "[$networkType#$network] Bandwidth measurement: ${totalBytes}bytes in ${duration}ms = ${metrics.bandwidthKbps}kbps (end-to-end)"
                    BoosterGlobals.logCallback?.invoke(Log.DEBUG, TAG, msg)
                    BoosterGlobals.logger?.d(TAG, msg)
                    
                    // ========== 添加带宽探测成功事件 ==========
                    reportBandwidthProbeSuccess(networkState, metrics.bandwidthKbps, bandwidthExtra)
                } else {
                    // Zero bytes, or a duration rounded to 0 ms, yields -1. This is reported as a
                    // failure that maps to code 11999.
                    metrics.bandwidthKbps = -1L
                    
                    // ========== 添加带宽探测失败事件（无数据） ==========
                    reportBandwidthProbeFailure(networkState, Exception("No data received or zero duration"), bandwidthExtra)
                }
            } catch (e: Exception) {
                val msg = "[$networkType#$network] Bandwidth probe failed: ${e.javaClass.simpleName} - ${e.message}"
                BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
                BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
                // Any exception, including a timeout, TLS or header failure, leaves bandwidth at
                // -1, which the TCP selector's tolerance and the UDP ordering treat as the worst
                // value.
                metrics.bandwidthKbps = -1L
                
                // ========== 添加带宽探测失败事件（异常） ==========
                reportBandwidthProbeFailure(networkState, e, bandwidthExtra)
            } finally {
                // 清理所有资源（确保异常也能关闭）
                try {
                    // Each close sits in its own try, so a failure closing one resource does not
                    // skip the others.
                    input?.close()
                } catch (e: Exception) {
                    val msg = "[$networkType#$network] Failed to close input stream: ${e.message}"
                    BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
                    BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
                }
                try {
                    ssl?.close()
                } catch (e: Exception) {
                    val msg = "[$networkType#$network] Failed to close ssl socket: ${e.message}"
                    BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
                    BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
                }
                try {
                    socket?.close()
                } catch (e: Exception) {
                    val msg = "[$networkType#$network] Failed to close plain socket: ${e.message}"
                    BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
                    BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
                }
            } // end try-finally for bandwidth measurement
        } else {
            val msg = "[$networkType#$network] Skip bandwidth probe: RTT probe failed completely"
            BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
            BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
            // This branch covers the case where every connect failed or was abandoned, which
            // includes a stale bind on the very first attempt.
            metrics.bandwidthKbps = -1L
        }

        // 计算总耗时（从 roundStartTime 到现在）
        val totalElapsedTime = SystemClock.elapsedRealtime() - roundStartTime
        val msg = "[$networkType#$network] Probe result (cost ${totalElapsedTime}ms): RTT=${metrics.rttMs}ms, Loss=${metrics.packetLossRate}, Bandwidth=${metrics.bandwidthKbps}kbps"
        BoosterGlobals.logCallback?.invoke(Log.DEBUG, TAG, msg)
        BoosterGlobals.logger?.d(TAG, msg)

        // ========== NETWORK_QUALITY 事件：包含 RTT、LOSS 和 BANDWIDTH ==========
        reportNetworkQuality(
            networkState,
            metrics.rttMs,
            metrics.packetLossRate,
            metrics.bandwidthKbps,
            "Network probe completed for $networkTypeName",
            LinkedHashMap(baseRttExtra + mapOf(
                "booster_probe_attempt_count" to attemptCount,
                "booster_probe_success_count" to successCount
            ) + (if (attemptCount > 0) mapOf("booster_probe_failure_ratio" to (attemptCount - successCount).toDouble() / attemptCount) else emptyMap<String, Double>()))
        )

        // The result is returned unshared; each caller stores it under lock.
        return metrics
    }

    /**
     * 获取网络类型的友好名称
     */
    private fun describeNetwork(state: NetworkStateInfo?): String {
        // A missing state is labelled "unknown" instead of throwing, so the reason strings stay
        // buildable.
        return if (state != null) {
            getNetworkTypeName(state.transportType)
        } else {
            "unknown"
        }
    }

    /**
     * 根据质量指标对 UDP 候选网络进行排序
     *
     * 排序策略：
     * 1. 优先考虑丢包率
     * 2. 其次考虑 RTT
     * 3. 最后考虑带宽
     *
     * @return 排序后的网络列表（从好到坏）
     */
    fun rankNetworksForUdp(): List<Network> {
        // Returns networks best-first. When recent usable metrics exist, only those networks
        // appear in the result, and active networks without them are left out.
        val activeNetworks = NetworkManager.getActiveNetworks()
        if (activeNetworks.isEmpty()) {
            val msg = "getRankedNetworksForUdp: No network available"
            BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
            BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
            return emptyList()
        }

        // 从活跃网络中筛选有效 metrics（仅使用 RTT, loss, bandwidth）
        val candidates = mutableListOf<Pair<Network, NetworkMetrics>>()
        synchronized(lock) {
            for (state in activeNetworks) {
                val metrics = metricsByNetwork[state.network]
                // Same filter as selectBestNetworkForUdp: the entry must be recent and have a
                // non-negative RTT.
                if (metrics != null && metrics.isRecent && metrics.rttMs >= 0) {
                    candidates.add(Pair(state.network, metrics))
                }
            }
        }

        // 如果没有有效的 metrics，返回所有活跃网络（Wi-Fi 优先）
        if (candidates.isEmpty()) {
            val msg = "getRankedNetworksForUdp: No valid metrics, fallback to wifi-first order"
            BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
            BoosterGlobals.logger?.w(TAG, msg) ?: Log.w(TAG, msg)
            // In the fallback, Wi-Fi sorts first, cellular second and other types after.
            // sortedWith is stable, so networks of the same type keep the order given by
            // getActiveNetworks.
            return activeNetworks
                .sortedWith(Comparator { a, b ->
                    when {
                        a.transportType == b.transportType -> 0
                        a.transportType == NetworkType.WIFI -> -1
                        b.transportType == NetworkType.WIFI -> 1
                        a.transportType == NetworkType.CELLULAR -> -1
                        else -> 1
                    }
                })
                .map { it.network }
        }

        // 多候选排序（仅使用 RTT, loss, bandwidth）
        val ranked = candidates.sortedWith(
            compareBy<Pair<Network, NetworkMetrics>> { it.second.packetLossRate }
                .thenBy { it.second.rttMs }
                .thenByDescending { it.second.bandwidthKbps }
        )

        val detailMsg = "getRankedNetworksForUdp: ${ranked.map { "[${it.first}] RTT=${it.second.rttMs}ms, Loss=${it.second.packetLossRate}" }}"
        BoosterGlobals.logCallback?.invoke(Log.INFO, TAG, detailMsg)
        BoosterGlobals.logger?.i(TAG, detailMsg) ?: Log.i(TAG, detailMsg)

        return ranked.map { it.first }
    }

    /**
     * 上报 RTT 探测开始事件
     *
     * @param networkState 网络状态
     * @param extraData 附加字段
     */
    private fun reportRttProbeStart(
        networkState: NetworkStateInfo,
        extraData: LinkedHashMap<String, Any?>
    ) {
        // extraData is added last, so its snapshot "booster_probe_url" overrides the live
        // probeHost:probePort written here.
        val baseExtra = mapOf(
            "booster_primary_net" to getNetworkTypeName(networkState.transportType),
            "booster_net_signal" to networkState.signalStrength,
            "booster_probe_url" to "$probeHost:$probePort",
            "booster_msg" to "RTT probe started with 3 attempts"
        )
        Endpoint.report("huhubooster.network_probe_rtt_start", baseExtra + extraData)
    }

    /**
     * 上报 RTT 探测成功事件
     *
     * @param networkState 网络状态
     * @param rttMs RTT 延迟（毫秒）
     * @param lossRate 当前丢包率
     * @param successCount 成功次数
     * @param extraData 附加字段
     */
    private fun reportRttProbeSuccess(
        networkState: NetworkStateInfo,
        rttMs: Long,
        lossRate: Float,
        successCount: Int,
        extraData: LinkedHashMap<String, Any?>
    ) {
        // lossRate here is the running failure ratio so far, not the final loss.
        val baseExtra = mapOf(
            "booster_primary_net" to getNetworkTypeName(networkState.transportType),
            "booster_net_rtt" to rttMs,
            "booster_net_loss" to lossRate,
            "booster_net_signal" to networkState.signalStrength,
            "booster_probe_url" to "$probeHost:$probePort",
            "booster_msg" to "RTT probe succeeded: $successCount/3 attempts successful"
        )
        Endpoint.report("huhubooster.network_probe_rtt_success", baseExtra + extraData)
    }

    /**
     * 上报 RTT 探测失败事件
     *
     * @param networkState 网络状态
     * @param error 错误异常
     * @param successCount 当前成功次数
     * @param errorCode 错误码
     * @param extraData 附加字段
     */
    private fun reportRttProbeFailure(
        networkState: NetworkStateInfo,
        error: Exception,
        successCount: Int,
        errorCode: Int,
        extraData: LinkedHashMap<String, Any?>
    ) {
        // Called directly for a stale bind with code 11004, or through reportRttProbeError with a
        // code chosen by exception type.
        val networkTypeStr = getNetworkTypeName(networkState.transportType)

        val baseExtra = mapOf(
            "booster_primary_net" to networkTypeStr,
            "booster_error_code" to errorCode,
            "booster_net_signal" to networkState.signalStrength,
            "booster_probe_url" to "$probeHost:$probePort",
            "booster_msg" to "RTT probe failed: $successCount/3 successful, last error: ${error.javaClass.simpleName} - ${error.message}"
        )
        // The error stage and the classified reason are appended last, so they win over any
        // same-named keys in extraData.
        Endpoint.report(
            "huhubooster.network_probe_rtt_fail", baseExtra + extraData + mapOf(
                "booster_error_stage" to "connect",
                "booster_error_reason" to NetworkEventUtil.classifyError(
                    error,
                    null
                )
            )
        )
    }

    /**
     * 上报 RTT 探测异常事件（错误码由异常类型决定）
     *
     * @param networkState 网络状态
     * @param error 错误异常
     * @param successCount 当前成功次数
     * @param extraData 附加字段
     */
    private fun reportRttProbeError(
        networkState: NetworkStateInfo,
        error: Exception,
        successCount: Int,
        extraData: LinkedHashMap<String, Any?>
    ) {
        // The order matters: SocketTimeoutException is a subclass of IOException and must be
        // matched first. SecurityException is unchecked and falls outside IOException.
        val errorCode = when (error) {
            is SocketTimeoutException -> 11001
            is SecurityException -> 11002
            is IOException -> 11003
            else -> 11999
        }

        reportRttProbeFailure(networkState, error, successCount, errorCode, extraData)
    }

    /**
     * 上报网络质量事件
     *
     * @param networkState 网络状态
     * @param rttMs RTT 延迟（毫秒）
     * @param lossRate 丢包率
     * @param bandwidthKbps 带宽（Kbps）
     * @param reportMsg 报告消息
     * @param extraData 附加字段
     */
    private fun reportNetworkQuality(
        networkState: NetworkStateInfo,
        rttMs: Long,
        lossRate: Float,
        bandwidthKbps: Long,
        reportMsg: String,
        extraData: LinkedHashMap<String, Any?>
    ) {
        // linkedMapOf keeps these fields first in insertion order, and extraData's keys follow or
        // override them.
        val baseExtra = linkedMapOf(
            "booster_primary_net" to getNetworkTypeName(networkState.transportType),
            "booster_net_rtt" to rttMs,
            "booster_net_loss" to lossRate,
            "booster_net_bw" to bandwidthKbps,
            "booster_net_signal" to networkState.signalStrength,
            "booster_msg" to reportMsg
        )
        Endpoint.report("huhubooster.network_quality", baseExtra + extraData)
    }

    /**
     * 上报带宽探测开始事件
     *
     * @param networkState 网络状态
     * @param extraData 附加字段
     */
    private fun reportBandwidthProbeStart(
        networkState: NetworkStateInfo,
        extraData: Map<String, Any?>
    ) {
        // The bandwidth extras already carry the same URL under this key, and since extraData is
        // added last its value is the one kept.
        val baseExtra = mapOf(
            "booster_primary_net" to getNetworkTypeName(networkState.transportType),
            "booster_net_signal" to networkState.signalStrength,
            "booster_probe_url" to "https://speed.cloudflare.com/__down?bytes=51200",
            "booster_msg" to "Bandwidth probe started"
        )
        Endpoint.report("huhubooster.network_probe_bw_start", baseExtra + extraData)
    }

    /**
     * 上报带宽探测成功事件
     *
     * @param networkState 网络状态
     * @param bandwidthKbps 带宽（Kbps）
     * @param extraData 附加字段
     */
    private fun reportBandwidthProbeSuccess(
        networkState: NetworkStateInfo,
        bandwidthKbps: Long,
        extraData: Map<String, Any?>
    ) {
        // Only called after a positive byte count and a positive duration, so the bandwidthKbps
        // passed here is never -1.
        val baseExtra = mapOf(
            "booster_primary_net" to getNetworkTypeName(networkState.transportType),
            "booster_net_bw" to bandwidthKbps,
            "booster_net_signal" to networkState.signalStrength,
            "booster_probe_url" to "https://speed.cloudflare.com/__down?bytes=51200",
            "booster_msg" to "Bandwidth probe succeeded: ${bandwidthKbps}kbps"
        )
        Endpoint.report("huhubooster.network_probe_bw_success", baseExtra + extraData)
    }

    /**
     * 上报带宽探测失败事件
     *
     * @param networkState 网络状态
     * @param error 错误异常
     * @param extraData 附加字段
     */
    private fun reportBandwidthProbeFailure(
        networkState: NetworkStateInfo,
        error: Exception,
        extraData: Map<String, Any?>
    ) {
        // Same type-to-code mapping as reportRttProbeError. The plain Exception built for the "no
        // data" case maps to 11999.
        val errorCode = when (error) {
            is SocketTimeoutException -> 11001
            is SecurityException -> 11002
            is IOException -> 11003
            else -> 11999
        }

        val baseExtra = mapOf(
            "booster_primary_net" to getNetworkTypeName(networkState.transportType),
            "booster_error_code" to errorCode,
            "booster_net_signal" to networkState.signalStrength,
            "booster_probe_url" to "https://speed.cloudflare.com/__down?bytes=51200",
            "booster_msg" to "Bandwidth probe failed: ${error.javaClass.simpleName} - ${error.message}"
        )
        // Unlike the RTT failure event, this one carries no error stage or classified reason.
        Endpoint.report("huhubooster.network_probe_bw_fail", baseExtra + extraData)
    }
}
