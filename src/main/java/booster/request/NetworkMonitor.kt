/*
 * Listens to ConnectivityManager network callbacks and keeps NetworkManager's shared state
 * current: the primary type, RSSI and bandwidth fields, the stateRef snapshot, and the
 * activeNetworks list guarded by networksLock. onCapabilitiesChanged adds, updates or removes list
 * entries depending on validation, then rebuilds the snapshot from the whole list. onAvailable
 * instead builds the snapshot from the one network that just appeared. Reports go out through
 * ReportDispatcher, and onAvailable and onUnavailable skip most of their work once
 * VpnController.isReady is true. onLost and onUnavailable hand their work to
 * BoosterExecutors.cachedExecutor, so the callback returns without running it.
 */
package booster.request

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import app.background.BackgroundTask
import app.booster.metrics.NativeMonitor
import app.booster.task3.BoosterTask
import app.vpn2.VpnClient
import app.vpn2.VpnController
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.utils.BoosterExecutors
import com.seldenia.booster.utils.BoosterGlobals.logCallback
import com.seldenia.booster.utils.BoosterGlobals.logDebug
import com.seldenia.booster.utils.BoosterGlobals.logInfo
import com.seldenia.booster.utils.BoosterGlobals.logger
import netinfo.networkTypeName
import app.booster5.BoosterSettings

/**
 * 网络状态监听回调
 */
class NetworkMonitor : ConnectivityManager.NetworkCallback() {
    /**
     * Runs in a fixed order: refresh the primary fields, report a network switch, rebuild the
     * snapshot, then do setup, notify listeners and report interruption recovery. The last three
     * steps run only while the VPN is not ready.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        logInfo("NetworkManager", "onAvailable: network=$network")

        // detectedType stays "unknown" unless the transport is WIFI or CELLULAR. In that case the
        // primary fields are left unchanged, but lastDownstreamKbps is still overwritten.
        run {
            val connMgr = NetworkManager.connectivity
            val nc = connMgr.getNetworkCapabilities(network)
            var detectedType = "unknown"
            if (nc != null) {
                val transport = NetworkManager.resolveTransport(nc) //网络类型
                val downKbps = nc.linkDownstreamBandwidthKbps
                val wifiRssi =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val rssi = nc.signalStrength
                        // Int.MIN_VALUE is the platform's "unspecified" signal strength, and it is
                        // mapped to -999. Below Android Q the value is 0 instead.
                        if (rssi == Int.MIN_VALUE) -999 else rssi
                    } else 0
                // 更新主网络字段（仅 WiFi / 蜂窝网络）
                if (transport == NetworkType.WIFI || transport == NetworkType.CELLULAR) {
                    NetworkManager.primaryNetworkType = networkTypeName(transport)
                    detectedType = networkTypeName(transport)
                }
                if (transport == NetworkType.WIFI) {
                    NetworkManager.primaryWifiRssi = wifiRssi
                }
                NetworkManager.lastDownstreamKbps = downKbps
                logDebug(
                    "NetworkManager",
                    "onAvailable: snapshot updated type=${NetworkManager.primaryNetworkType} rssi=${NetworkManager.primaryWifiRssi} downKbps=${NetworkManager.lastDownstreamKbps}"
                )
            }
            // 上报网络切换事件
            if (!VpnController.isReady) {
                val detectionMsg = buildString { append("Network available: ").append(detectedType) }
                val tags = mutableMapOf<String, Any>(
                    "booster_route_selected" to detectedType,
                    "booster_msg" to detectionMsg
                )
                // Metrics are merged after the base tags, so any metric using the same key
                // replaces booster_route_selected or booster_msg.
                tags.putAll(RouteProbeManager.getNetworkMetrics(detectedType))
                NativeMonitor.updateContext()
                ReportDispatcher.reportDefaultMonitor2("huhubooster.network_switch", tags)
            }
        }

        // 更新网络状态快照：非 WiFi/蜂窝网络沿用原类型，非 WiFi 网络沿用原 RSSI
        NetworkManager.connectivity.let { cm ->
            cm.getNetworkCapabilities(network)?.let { nc ->
                val transport = NetworkManager.resolveTransport(nc)
                val downKbps = nc.linkDownstreamBandwidthKbps
                var signalStrength =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) nc.signalStrength.let { if (it == Int.MIN_VALUE) -999 else it } else 0
                // For any other transport the snapshot keeps its previous type. For example, a VPN
                // or ethernet-like network that comes up leaves "wifi" or "cellular" in place.
                val typeName = if (transport != NetworkType.WIFI && transport != NetworkType.CELLULAR) {
                    NetworkManager.stateRef.get().type
                } else {
                    networkTypeName(transport)
                }
                // Only a WiFi network supplies RSSI. A cellular network reporting -90 still leaves
                // the snapshot's earlier WiFi RSSI untouched.
                if (transport != NetworkType.WIFI) {
                    signalStrength = NetworkManager.stateRef.get().wifiRssi
                }
                // The whole snapshot is replaced in a single set call, so type, RSSI and bandwidth
                // are written together rather than field by field.
                NetworkManager.stateRef.set(NetworkSnapshot(typeName, signalStrength, downKbps))
                logDebug("NetworkManager", "onAvailable: snapshot updated type=$typeName rssi=$signalStrength downKbps=$downKbps")
            }
        }

        // Once the VPN is ready, only the monitor context is refreshed. No setup, listener
        // callbacks or recovery report happen.
        if (VpnController.isReady) {
            NativeMonitor.updateContext()
            return
        }
        val booster = HuHuSolteZo
        // A setup request is started only while getSetupRequestState returns -1.
        if (booster.getSetupRequestState() == -1) {
            booster.setupRequest(NetworkSetupCallback(), "network callback")
        }
        for (l in booster.getBoosterListeners()) {
            l.onNetworkAvailable()
        }
        // The recovery report and the onAccResume calls below happen only while game acceleration
        // is active.
        if (!booster.isGameAccelerating()) return
        val now = System.currentTimeMillis()
        val watchdog = ReportDispatcher.watchdogTimestamp
        // Example: a watchdog of 1000 and now of 4500 gives durationMs 3500. A watchdog of 0 gives
        // 0. The watchdog is cleared next, so a later onAvailable reports 0 unless the watchdog is
        // set again.
        val durationMs = if (watchdog > 0) now - watchdog else 0L
        ReportDispatcher.watchdogTimestamp = 0L
        val message = "[Interrupt] END durationMs=$durationMs count=${ReportDispatcher.retryCount}"
        logCallback?.invoke(Log.INFO, "HuHuSolteZo", message)
        // logCallback is called when present. The line goes to logger when it is non-null and
        // falls back to android.util.Log otherwise.
        logger?.i("HuHuSolteZo", message) ?: Log.i("HuHuSolteZo", message)
        ReportDispatcher.reportDefaultMonitor2(
            "huhubooster.acc_interrupted",
            mapOf(
                "booster_interrupt_cause" to "recovered",
                "booster_interrupt_is_terminal" to 0,
                "booster_interrupt_duration_ms" to durationMs,
                "booster_interrupt_count" to ReportDispatcher.retryCount,
                "booster_acc_entry_ip" to BoosterSettings.statusMessage,
                "booster_network_type" to NetworkManager.stateRef.get().type,
                "booster_wifi_rssi" to NetworkManager.stateRef.get().wifiRssi,
                "booster_downstream_kbps" to NetworkManager.stateRef.get().downstreamKbps
            )
        )
        // Listeners receive an empty string when currentAccSessionId returns null.
        for (l in booster.getBoosterListeners()) {
            l.onAccResume(
                HuHuSolteZo.currentAccSessionId() ?: "",
                11000,
                "network onAvailable"
            )
        }
    }

    /**
     * Unlike onAvailable, this does not check VPN readiness. The loss handling runs as
     * BoosterTask(network, 3) on the cached executor.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        logInfo("NetworkManager", "onLost: network=$network")
        BoosterExecutors.cachedExecutor.execute(BoosterTask(network, 3))
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)

        val validated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val transport = NetworkManager.resolveTransport(networkCapabilities)
        // An unvalidated network is removed from activeNetworks and its route metrics are dropped.
        // Dual-channel status is then recomputed outside the lock, and the method returns without
        // touching the snapshot.
        if (!validated) {
            logDebug("NetworkManager", "onCapabilitiesChanged [UNVALIDATED]: network=$network, type=$transport")
            synchronized(NetworkManager.networksLock) {
                val info = NetworkManager.activeNetworks.firstOrNull { it.network == network }
                if (info != null) {
                    NetworkManager.activeNetworks.remove(info)
                    logInfo("NetworkManager", "$transport network $network removed because of UNVALIDATED")
                    RouteProbeManager.removeMetrics(network)
                }
            }
            NetworkManager.updateDualChannelStatus()
            return
        }

        val downKbps = networkCapabilities.linkDownstreamBandwidthKbps
        val upKbps = networkCapabilities.linkUpstreamBandwidthKbps
        // A network counts as metered whenever it lacks NOT_METERED.
        val isMetered = !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)

        val signalStrength: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val rssi = networkCapabilities.signalStrength
            signalStrength = if (rssi == Int.MIN_VALUE) -999 else rssi
        } else {
            signalStrength = 0
        }

        // "UNSPECIFIED" appears only on Q and above. Below Q the log shows "0 dBm".
        val signalDesc = if (signalStrength == -999 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "UNSPECIFIED"
        } else {
            "$signalStrength dBm"
        }

        val capMsg = buildString {
            append("onCapabilitiesChanged [VALIDATED]: network=").append(network)
                .append(", type=").append(transport)
                .append(", downKbps=").append(downKbps)
                .append(", upKbps=").append(upKbps)
                .append(", signal=").append(signalDesc)
                .append(", isMetered=").append(isMetered)
        }
        logDebug(
            "NetworkManager", capMsg
        )

        synchronized(NetworkManager.networksLock) {
            val existing = NetworkManager.activeNetworks.firstOrNull { it.network == network }
            // A known network is updated in place, keeping its list position and transport. An
            // unknown one is appended as a new NetworkStateInfo.
            if (existing != null) {
                existing.apply {
                    downstreamBandwidthKbps = downKbps
                    upstreamBandwidthKbps = upKbps
                    this.isMetered = isMetered
                    this.signalStrength = signalStrength
                }
                logDebug("NetworkManager", "Updated existing $transport network $network")
            } else {
                val info = NetworkStateInfo(
                    network,
                    transport,
                    downKbps,
                    upKbps,
                    signalStrength,
                    isMetered)
                val activeNetworks = NetworkManager.activeNetworks
                activeNetworks.add(info)
                logInfo("NetworkManager", "Added new $transport network $network (total: ${activeNetworks.size})")

                // 双路模式：新增网络后探测路由
                if (!VpnClient.isVpnConnected && NetworkManager.dualChannelEnabled && activeNetworks.size >= 2) {
                    RouteProbeManager.probeNewNetwork(info)
                }
            }
        }

        // 获取最佳WiFi信息
        val wifiInfo = NetworkManager.getBestNetwork(NetworkType.WIFI)
        // 更新网络状态快照
        NetworkManager.stateRef.set(
            NetworkSnapshot(
                type = NetworkManager.getPrimaryNetworkName(),
                wifiRssi = wifiInfo?.signalStrength ?: -999,
                downstreamKbps = NetworkManager.getPrimaryBandwidth()
            )
        )
        // Recomputed after every validated change, whether the network was added or updated.
        NetworkManager.updateDualChannelStatus()
    }


    override fun onUnavailable() {
        super.onUnavailable()
        // Nothing happens once the VPN is ready. Otherwise the event is logged and
        // BackgroundTask(15) is queued on the cached executor.
        if (VpnController.isReady) return
        logCallback?.invoke(Log.INFO, "NetworkManager", "onUnavailable")
        logger?.i("NetworkManager", "onUnavailable") ?: Log.i("NetworkManager", "onUnavailable")
        BoosterExecutors.cachedExecutor.execute(
            BackgroundTask(15)
        )
    }
}
