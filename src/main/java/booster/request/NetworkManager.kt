/*
 * Keeps a list of the validated networks the device has and decides whether two of them are up at
 * once for dual-channel sending, then binds raw socket descriptors to a chosen network. A
 * ConnectivityManager callback adds, updates and removes NetworkStateInfo entries under
 * networksLock. After each change it replaces the NetworkSnapshot in stateRef and calls
 * updateDualChannelStatus, which reports status events and starts or stops RouteProbeManager's
 * periodic probe and KCP dual send. bindSocket and bindKcpSocket pick a Network from
 * RouteProbeManager or from the tracked list, wrap the fd in a FileDescriptor by reflection and
 * pass both to BoosterGlobals.bindSocketToNetwork. connectivity is set only by registerCallback or
 * hasActiveConnection, so those run before the rest.
 */
package booster.request

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import com.bumptech.glide.d_2
import com.seldenia.booster.BoosterService
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.utils.BindParams
import com.seldenia.booster.utils.BoosterGlobals
import app.monitor5.UiHelpers
import app.vpn2.VpnClient
import app.vpn2.VpnController
import java.io.FileDescriptor
import java.util.concurrent.atomic.AtomicReference

object NetworkManager {
    /**
     * Tracked validated networks, at most one entry per Network: every add in this object first
     * looks for an existing entry under networksLock. Every access in this object holds that lock,
     * and getActiveNetworks hands out copies.
     */
    internal val activeNetworks = mutableListOf<NetworkStateInfo>()
    /**
     * Guards activeNetworks and the dualAvailable transition. getBestNetwork,
     * getPrimaryNetworkName and getPrimaryBandwidth take it again while callers may already hold
     * it; that works because JVM monitors are reentrant.
     */
    internal val networksLock = Object()

    /**
     * null means not yet evaluated, so the next updateDualChannelStatus always counts as a change
     * and reports. true or false is the last availability acted on. unregisterCallback resets it
     * to null.
     */
    @Volatile
    private var dualAvailable: Boolean? = null

    /**
     * Set only to UiHelpers names for WiFi or cellular, or to NetworkType.UNKNOWN.name when a
     * network loses validation. Snapshots take their type from getPrimaryNetworkName, not from
     * this field.
     */
    @Volatile
    private var primaryNetworkType = "none"

    // Other names the SDK's callers use for the members below.
    /** KCP transport is allowed (setup flag enable_kcp); [kcpSendEnabled] is the field. */
    var kcpEnabled: Boolean
        get() = kcpSendEnabled
        set(value) { kcpSendEnabled = value }
    /**
     * These three read-only aliases show the feature switch only, not whether a second network
     * exists; secondaryNetworkReady answers that.
     */
    val dualEnabled: Boolean get() = dualChannelEnabled
    val isDualChannelEnabled: Boolean get() = dualChannelEnabled
    val dualNetworkActive: Boolean get() = dualChannelEnabled

    /** A second network is available for dual-channel use. */
    val secondaryNetworkReady: Boolean get() = dualAvailable == true

    /**
     * Asks ConnectivityManager about the system default network on every call instead of using
     * activeNetworks. It can therefore be true while no validated network is tracked.
     */
    fun isNetworkAvailable(): Boolean = hasActiveConnection()

    fun setDualNetworkEnabled(enabled: Boolean) = setDualChannelEnabled(enabled)

    /**
     * Calling it again re-syncs the default network but registers no second callback, because of
     * the callbackRegistered check.
     */
    fun startMonitoring() = registerCallback()

    /** Name of the primary network ("wifi", "cellular", "none", ...). */
    fun networkType(): String = primaryNetworkType
    /**
     * -999 means no WiFi reading. The handlers also store it when the platform reports
     * Int.MIN_VALUE.
     */
    @Volatile
    private var wifiRssi = -999
    @Volatile
    private var lastDownstreamKbps: Int = 0

    /**
     * Replaced as a whole by each handler, so a reader sees type, RSSI and bandwidth from one
     * moment. The initial value uses the field defaults declared above ("none", -999, 0), which
     * Kotlin has already set at this point. Later snapshots take type and bandwidth from the
     * tracked list rather than from these fields.
     */
    internal val stateRef = AtomicReference(
        NetworkSnapshot(
            type = primaryNetworkType,
            wifiRssi = wifiRssi,
            downstreamKbps = lastDownstreamKbps
        )
    )

    /**
     * Serializes registerCallback and unregisterCallback, so callbackRegistered always matches
     * whether the lazy callback is registered.
     */
    private val callbackLock = Object()
    @Volatile private var callbackRegistered = false

    /**
     * Defaults to on. It changes only through setDualChannelEnabled, which re-evaluates status at
     * once.
     */
    @Volatile
    var dualChannelEnabled = true
        private set

    /**
     * Read by updateDualChannelStatus only when availability flips to true, and by bindKcpSocket
     * on every call. Setting it alone does not re-run updateDualChannelStatus.
     */
    @Volatile
    var kcpSendEnabled = true

    /**
     * Lazy, so registerCallback and unregisterCallback work with the same callback instance.
     */
    private val networkCallback = lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                val activeNetwork = network
                BoosterGlobals.logInfo("NetworkManager", "onAvailable: network=$activeNetwork")

                // 仅处理已验证的网络
                val capabilities = connectivity.getNetworkCapabilities(activeNetwork)
                // Networks that are not yet validated are not tracked here. If one later becomes
                // validated, the else branch of onCapabilitiesChanged adds it.
                if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    BoosterGlobals.logDebug("NetworkManager", "onAvailable: network $activeNetwork is not validated, skipping")
                    return
                }

                // Transport is fixed when the entry is created. Later capability updates change
                // bandwidth, signal and metering but never the type.
                val transport = resolveTransport(capabilities)

                val link = connectivity.getLinkProperties(activeNetwork)
                // The DNS server count is only logged.
                val dnsSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    link?.dnsServers?.size ?: 0
                } else {
                    0
                }
                BoosterGlobals.logInfo("NetworkManager", "onAvailable: new network added, network=$activeNetwork, type=$transport, interface=${link?.interfaceName}, dnsCount=$dnsSize")

                // 提取带宽和信号强度并存入列表
                val downKbps = capabilities.linkDownstreamBandwidthKbps
                val upKbps = capabilities.linkUpstreamBandwidthKbps
                val isMetered = !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                // Signal is normalised the same way in every handler: Int.MIN_VALUE becomes -999,
                // and below API 29 it is always 0. For example, a raw value of -62 is stored as
                // -62.
                val signalStrength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val rawSignal = capabilities.signalStrength
                    if (rawSignal == Int.MIN_VALUE) -999 else rawSignal
                } else {
                    0 // API < 29 无法获取信号强度，兜底设为 0
                }

                // Update-or-add under the lock, so a concurrent syncActiveNetwork for the same
                // Network cannot create a second entry.
                synchronized(networksLock) {
                    val existing = activeNetworks.firstOrNull { it.network == activeNetwork }
                    if (existing == null) {
                        activeNetworks.add(NetworkStateInfo(
                                activeNetwork, transport,
                                downKbps, upKbps, signalStrength, isMetered))
                    } else {
                        existing.downstreamBandwidthKbps = downKbps
                        existing.upstreamBandwidthKbps = upKbps
                        existing.signalStrength = signalStrength
                        existing.isMetered = isMetered
                    }
                }
                // Ethernet, VPN and other transports leave primaryNetworkType unchanged.
                if (transport == NetworkType.WIFI || transport == NetworkType.CELLULAR) {
                    primaryNetworkType = UiHelpers.getNetworkTypeName(transport)
                }
                if (transport == NetworkType.WIFI) {
                    wifiRssi = signalStrength
                }
                // Takes this network's bandwidth whatever its type, so an ethernet arrival also
                // overwrites the WiFi or cellular value.
                lastDownstreamKbps = downKbps

                // Snapshot values come from the list, with WiFi before cellular. With WiFi at
                // 40000 kbps and cellular at 10000 kbps both tracked, downstreamKbps is 40000 and
                // type is "wifi".
                stateRef.set(
                    NetworkSnapshot(
                        type = getPrimaryNetworkName(),
                        wifiRssi = getBestNetwork(NetworkType.WIFI)?.signalStrength ?: -999,
                        downstreamKbps = getPrimaryBandwidth()
                    )
                )

                // 使 SocketBindReportManager 感知网络首次连接
                SocketBindReportManager.onNetworkAvailable(transport)
                // Re-evaluated after the list changed. For example, a second validated network
                // makes the size 2, which flips dualAvailable to true.
                updateDualChannelStatus()
            }

            /**
             * Also called when a network loses or regains validation, so the branch below treats
             * loss of validation like onLost.
             */
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                BoosterGlobals.logDebug("NetworkManager", "onCapabilitiesChanged: network=$network, downKbps=${networkCapabilities.linkDownstreamBandwidthKbps}, upKbps=${networkCapabilities.linkUpstreamBandwidthKbps}")

                // 处理网络失去验证状态的情况（如底层网络波动，用户拔网线）
                if (!networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    // Removal happens only if the network was tracked. An untracked, unvalidated
                    // network causes no report and no re-evaluation.
                    BoosterGlobals.logInfo("NetworkManager", "onCapabilitiesChanged: network $network lost VALIDATED, marking active=false")
                    var lost = false
                    synchronized(networksLock) {
                        lost = activeNetworks.removeIf { it.network == network }
                    }
                    if (lost) {
                        SocketBindReportManager.onNetworkLost(network)

                        // The reset does not look at which network was lost: any loss while the
                        // name is WiFi or cellular sets it to NetworkType.UNKNOWN.name, and
                        // wifiRssi is then cleared.
                        if (primaryNetworkType == UiHelpers.getNetworkTypeName(NetworkType.WIFI) || primaryNetworkType == UiHelpers.getNetworkTypeName(NetworkType.CELLULAR)) {
                            primaryNetworkType = NetworkType.UNKNOWN.name
                        }

                        if (primaryNetworkType == NetworkType.UNKNOWN.name) {
                            wifiRssi = -999
                        }
                        lastDownstreamKbps = 0

                        stateRef.set(
                            NetworkSnapshot(
                                type = getPrimaryNetworkName(),
                                wifiRssi = getBestNetwork(NetworkType.WIFI)?.signalStrength ?: -999,
                                downstreamKbps = getPrimaryBandwidth()
                            )
                        )
                        updateDualChannelStatus()
                    }
                    return
                }

                // These defaults apply to a network that was not tracked. An untracked network
                // with 50000 kbps down compares against 0, so bandwidthChanged is true and a
                // snapshot follows.
                var oldDownKbps = 0
                var oldUpKbps = 0
                var oldSignalStrength = -999
                var transport = NetworkType.UNKNOWN

                synchronized(networksLock) {
                    val existing = activeNetworks.firstOrNull { it.network == network }
                    if (existing != null) {
                        oldDownKbps = existing.downstreamBandwidthKbps
                        oldUpKbps = existing.upstreamBandwidthKbps
                        oldSignalStrength = existing.signalStrength
                        transport = existing.transportType

                        // The stored signal uses the same normalisation as newSignalStrength
                        // below. That keeps the next comparison consistent.
                        existing.downstreamBandwidthKbps = networkCapabilities.linkDownstreamBandwidthKbps
                        existing.upstreamBandwidthKbps = networkCapabilities.linkUpstreamBandwidthKbps
                        existing.signalStrength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val raw = networkCapabilities.signalStrength
                            if (raw == Int.MIN_VALUE) -999 else raw
                        } else 0
                        existing.isMetered = !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                    } else {
                        // This path tracks a network that onAvailable skipped because it was
                        // unvalidated at the time.
                        transport = resolveTransport(networkCapabilities)
                        activeNetworks.add(NetworkStateInfo(
                            network, transport,
                            networkCapabilities.linkDownstreamBandwidthKbps,
                            networkCapabilities.linkUpstreamBandwidthKbps,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val raw = networkCapabilities.signalStrength
                                if (raw == Int.MIN_VALUE) -999 else raw
                            } else 0,
                            !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                        ))
                    }
                }

                val newDownKbps = networkCapabilities.linkDownstreamBandwidthKbps
                val newUpKbps = networkCapabilities.linkUpstreamBandwidthKbps

                // This log covers bandwidth only; RSSI changes show up only in the quality event
                // below.
                if (oldDownKbps != newDownKbps || oldUpKbps != newUpKbps) {
                    BoosterGlobals.logInfo("NetworkManager", "onCapabilitiesChanged: bandwidth updated, downKbps=$newDownKbps, upKbps=$newUpKbps")
                }

                val newSignalStrength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val raw = networkCapabilities.signalStrength
                    if (raw == Int.MIN_VALUE) -999 else raw
                } else 0

                val bandwidthChanged = (oldDownKbps != newDownKbps || oldUpKbps != newUpKbps)
                // With rssiChanged, a WiFi entry moving from -60 to -72 updates wifiRssi and the
                // snapshot even when its bandwidth is unchanged.
                val rssiChanged = (oldSignalStrength != newSignalStrength)

                if (bandwidthChanged || rssiChanged) {
                    // 更新全局信号状态
                    if (transport == NetworkType.WIFI) {
                        // RSSI of a cellular network never reaches wifiRssi, but its bandwidth
                        // still overwrites lastDownstreamKbps.
                        wifiRssi = newSignalStrength
                    }
                    lastDownstreamKbps = newDownKbps

                    stateRef.set(NetworkSnapshot(
                        type = getPrimaryNetworkName(),
                        wifiRssi = getBestNetwork(NetworkType.WIFI)?.signalStrength ?: -999,
                        downstreamKbps = getPrimaryBandwidth()
                    ))

                    // SocketBindReportManager.shouldReport decides whether to send, with false as
                    // the first argument here. markQualityChangeReported then records which kinds
                    // of change were sent.
                    if (SocketBindReportManager.shouldReport(false, bandwidthChanged, rssiChanged)) {
                        val netName = UiHelpers.getNetworkTypeName(transport)
                        Endpoint.reportEvent("huhubooster.network_quality_changed", mapOf(
                            "booster_network_type" to netName,
                            "booster_new_down_kbps" to newDownKbps.toString(),
                            "booster_new_up_kbps" to newUpKbps.toString(),
                            "booster_new_rssi" to newSignalStrength.toString()
                        ))
                        SocketBindReportManager.markQualityChangeReported(bandwidthChanged, rssiChanged)
                    }
                }
            }

            /**
             * Only logs; tracked state and snapshots are not touched here.
             */
            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                val dnsCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    linkProperties.dnsServers.size
                } else {
                    0
                }
                BoosterGlobals.logDebug("NetworkManager", "onLinkPropertiesChanged: network=$network, interface=${linkProperties.interfaceName}, dnsCount=$dnsCount")
            }

            /**
             * The fields primaryNetworkType, wifiRssi and lastDownstreamKbps are not reset here;
             * only the list and the snapshot change.
             */
            override fun onLost(network: Network) {
                BoosterGlobals.logInfo("NetworkManager", "onLost: network=$network")

                var lost = false
                synchronized(networksLock) {
                    lost = activeNetworks.removeIf { it.network == network }
                }
                if (lost) {
                    SocketBindReportManager.onNetworkLost(network)
                }

                if (lost) {
                    stateRef.set(NetworkSnapshot(
                        type = getPrimaryNetworkName(),
                        wifiRssi = getBestNetwork(NetworkType.WIFI)?.signalStrength ?: -999,
                        downstreamKbps = getPrimaryBandwidth()
                    ))
                }

                // Runs even for untracked networks. Because updateDualChannelStatus acts only when
                // availability flips, extra calls report nothing.
                updateDualChannelStatus()
            }
        }
    }

    /**
     * Disabling while dualAvailable is true flips it to false, stops the probe and turns off KCP
     * dual send. Re-enabling with one network reports nothing, because dualAvailable is already
     * false.
     */
    fun setDualChannelEnabled(enabled: Boolean) {
        this.dualChannelEnabled = enabled
        val statusMsg = "Dual channel feature ".plus(if (enabled) "ENABLED" else "DISABLED")
        BoosterGlobals.logCallback?.invoke(4, "NetworkManager", statusMsg)
        if (BoosterGlobals.logger != null) {
            BoosterGlobals.logger!!.i("NetworkManager", statusMsg)
        } else {
            Log.i("NetworkManager", statusMsg)
        }

        // 立即更新双通道状态
        updateDualChannelStatus()
    }

    fun updateDualChannelStatus() {
        // Returns at once while VpnClient.remoteEnabled is set. dualAvailable, the probe and KCP
        // dual send are then left exactly as they were.
        if (VpnClient.remoteEnabled) {
            return
        }

        // 功能开关
        if (!dualChannelEnabled) {
            // Acts only on the transition, so repeated calls while disabled stop the probe once.
            var changed = false
            synchronized(networksLock) {
                if (dualAvailable != false) {
                    dualAvailable = false
                    changed = true
                }
            }
            if (changed) {
                BoosterGlobals.logCallback?.invoke(3, "NetworkManager", "Dual channel feature is disabled, skipping probe")
                if (BoosterGlobals.logger != null) {
                    BoosterGlobals.logger!!.d("NetworkManager", "Dual channel feature is disabled, skipping probe")
                }
                RouteProbeManager.stopPeriodicProbe()
                BoosterService.sharedXrayLifecycle?.updateKcpDualSend(false)
            }
            return
        }

        val totalNetworks: Int
        val available: Boolean
        var changed: Boolean
        var networkNames: String
        val primaryNet: String
        val wifiBest: NetworkStateInfo?

        synchronized(networksLock) {
            // Availability needs at least two tracked networks of any transport. Going from 1 to 2
            // entries with dualAvailable false sets changed. Going from 2 to 3 leaves it
            // unchanged, so nothing is reported and the probe keeps running.
            totalNetworks = activeNetworks.size
            available = totalNetworks >= 2
            changed = (dualAvailable == null || dualAvailable != available)
            if (changed) dualAvailable = available

            // Names and signals are gathered only for the log line below.
            networkNames = if (available) {
                activeNetworks.joinToString(", ") { "${UiHelpers.getNetworkTypeName(it.transportType)}(${it.signalStrength})" }
            } else ""
            // Read inside the same lock, so the name and best WiFi match the count used for
            // availability.
            primaryNet = getPrimaryNetworkName()
            wifiBest = getBestNetwork(NetworkType.WIFI)
        }

        // Reports and probe calls happen after the lock is released, so handlers reading the list
        // are not blocked by them.
        if (changed) {
            Endpoint.reportStatus("huhubooster.dual_channel_status", mutableMapOf<String, Any>(
                "booster_dual_available" to available,
                "booster_primary_net" to primaryNet,
                "booster_wifi_rssi" to (wifiBest?.signalStrength ?: -999),
                "booster_msg" to (if (available) "Dual channel available ($totalNetworks networks)"
                                  else "Dual channel unavailable ($totalNetworks networks)")
            ).also {
                // An ethernet-only device reads "none" here, so its status carries no network
                // metrics.
                if (primaryNet != "none") {
                    it.putAll(RouteProbeManager.getNetworkMetrics(primaryNet))
                }
            })

            BoosterGlobals.logInfo("NetworkManager", "Dual channel status reported: available=$available")

            // Read once, so the value passed to updateKcpDualSend is the same one that decides
            // whether dual_send_status is reported.
            val localKcpEnabled: Boolean
            if (available) {
                BoosterGlobals.logInfo("NetworkManager", "Dual channel available (total: $totalNetworks networks: [$networkNames]), starting periodic probe")
                RouteProbeManager.startPeriodicProbe()

                localKcpEnabled = kcpSendEnabled
                BoosterService.sharedXrayLifecycle?.updateKcpDualSend(localKcpEnabled)

                // With KCP sending off, availability still starts the probe, but no dual-send
                // event is sent on this transition.
                if (localKcpEnabled) {
                    val netType = primaryNet
                    Endpoint.reportStatus("huhubooster.dual_send_status", mutableMapOf<String, Any>(
                        "booster_dual_mode" to "kcp",
                        "booster_route_protocol" to "udp",
                        "booster_route_selected" to "dual",
                        "booster_route_reason" to "dual_channel_available",
                        "booster_msg" to "KCP dual-send enabled with $totalNetworks networks"
                    ).also {
                        it.putAll(RouteProbeManager.getNetworkMetrics(netType))
                    })
                }
            } else {
                // The unavailable branch always reports mode "off" and disables KCP dual send,
                // whatever kcpSendEnabled holds.
                BoosterGlobals.logInfo("NetworkManager", "Dual channel not available (total: $totalNetworks networks), stopping periodic probe")
                RouteProbeManager.stopPeriodicProbe()

                val metricsNet: String? = if (primaryNet == "none") null else primaryNet
                Endpoint.reportStatus("huhubooster.dual_send_status", mutableMapOf<String, Any>(
                    "booster_dual_mode" to "off",
                    "booster_route_reason" to "dual_channel_unavailable",
                    "booster_msg" to "KCP dual-send disabled (only $totalNetworks network)"
                ).also {
                    if (metricsNet != null) {
                        it.putAll(RouteProbeManager.getNetworkMetrics(metricsNet))
                    }
                })
                BoosterService.sharedXrayLifecycle?.updateKcpDualSend(false)
            }
        }
    }

    /**
     * Returns a snapshot copy, so callers can iterate it without the lock while handlers keep
     * changing the list.
     */
    fun getActiveNetworks(): List<NetworkStateInfo> {
        synchronized(networksLock) {
            return activeNetworks.toList()
        }
    }

    /**
     * Gives the downstream bandwidth of the strongest WiFi entry, else of the strongest cellular
     * entry, else 0. Ethernet alone yields 0.
     */
    fun getPrimaryBandwidth(): Int {
        val bestWifi = getBestNetwork(NetworkType.WIFI)
        if (bestWifi != null) return bestWifi.downstreamBandwidthKbps

        val bestCellular = getBestNetwork(NetworkType.CELLULAR)
        if (bestCellular != null) return bestCellular.downstreamBandwidthKbps

        return 0
    }

    /**
     * Uses the same WiFi-then-cellular order as getPrimaryBandwidth. Ethernet or VPN alone gives
     * "none".
     */
    fun getPrimaryNetworkName(): String {
        val bestWifi = getBestNetwork(NetworkType.WIFI)
        if (bestWifi != null) return "wifi"

        val bestCellular = getBestNetwork(NetworkType.CELLULAR)
        if (bestCellular != null) return "cellular"

        return "none"
    }

    /**
     * socketIndex picks that position in RouteProbeManager.rankNetworksForUdp(), so socket 0 goes
     * to the first ranked network and socket 1 to the second. The method returns without binding
     * when either switch is off or the index is out of range. For example, index 2 with two ranked
     * networks gets null from getOrNull.
     */
    fun bindKcpSocket(fd: Int, socketIndex: Int) {
        BoosterGlobals.logDebug("NetworkManager", "bindKcpSocket: fd=$fd, socketIndex=$socketIndex")

        if (!dualChannelEnabled || !kcpSendEnabled) {
            BoosterGlobals.logDebug("NetworkManager", "bindKcpSocket: KCP dual channel disabled, using default routing")
            return
        }

        // 获取排名网络列表，并按套接字索引取出对应网络
        val rankedNetworks = RouteProbeManager.rankNetworksForUdp()
        val network = rankedNetworks.getOrNull(socketIndex)

        if (network == null) {
            BoosterGlobals.logWarn("NetworkManager", "bindKcpSocket: No network at index=$socketIndex, total=${rankedNetworks.size}")
            return
        }

        // The ranked network may no longer be tracked; the name is then "unknown" and
        // transportType is null.
        val info = synchronized(networksLock) {
            activeNetworks.firstOrNull { it.network == network }
        }
        val typeName = if (info != null) UiHelpers.getNetworkTypeName(info.transportType) else "unknown"

        // Wraps the raw int fd by setting FileDescriptor's private "descriptor" field through
        // reflection. Any exception here, including one from bindSocketToNetwork, is logged at
        // level 6 and passed to d_2.r with isDualSend true and the socket index.
        try {
            val fileDescriptor = FileDescriptor()
            val descriptorField = FileDescriptor::class.java.getDeclaredField("descriptor")
            descriptorField.isAccessible = true
            descriptorField.setInt(fileDescriptor, fd)

            // isDualSend true and a socketIndex separate this KCP binding from a plain bindSocket
            // binding.
            val params = BindParams(
                fd = fd,
                fileDescriptor = fileDescriptor,
                targetNetwork = network,
                protocol = "udp",
                selectedNetwork = typeName,
                transportType = info?.transportType,
                socketIndex = socketIndex,
                isDualSend = true
            )

            BoosterGlobals.bindSocketToNetwork(params, connectivity)

        } catch (e: Exception) {
            val errorMsg = "bindKcpSocket: Failed to convert fd: ${e.message}"
            BoosterGlobals.logCallback?.invoke(6, "NetworkManager", errorMsg)
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.e("NetworkManager", errorMsg)
            } else {
                Log.e("NetworkManager", errorMsg)
            }
            d_2.r("udp", typeName, "KCP fd conversion failed: ${e.message}", true, socketIndex)
        }
    }

    /**
     * Returns silently, without logging, when dual channel is off; the fd is then left as the
     * caller made it.
     */
    fun bindSocket(fd: Int, physicalNetwork: String, address: String, isPayloadUdp: Boolean) {
        if (!dualChannelEnabled) {
            return
        }

        BoosterGlobals.logDebug("NetworkManager", "bindSocket requested: physicalNetwork=$physicalNetwork, isPayloadUdp=$isPayloadUdp, address=$address, fd=$fd")

        var targetNet: Network?
        var selectionReason: String
        // RouteProbeManager chooses first, by protocol. Its reason string is kept unless the
        // fallback below supplies the network.
        val res = if (isPayloadUdp) RouteProbeManager.selectBestNetworkForUdp() else RouteProbeManager.selectBestNetworkForTcp()
        targetNet = res.network
        selectionReason = res.reason

        if (targetNet == null) {
            // The fallback order is WiFi, then ethernet, then cellular, then the first tracked
            // entry; within each type the strongest signal wins. For example, with ethernet and
            // cellular tracked, ethernet is chosen and the reason becomes "fallback".
            synchronized(networksLock) {
                // 优先选择 WiFi
                val wifi = getBestNetwork(NetworkType.WIFI)
                if (wifi != null) {
                    targetNet = wifi!!.network
                } else {
                    // 其次选择有线网络
                    val eth = getBestNetwork(NetworkType.ETHERNET)
                    if (eth != null) {
                        targetNet = eth!!.network
                    } else {
                        // 最后选择移动网络
                        val cell = getBestNetwork(NetworkType.CELLULAR)
                        if (cell != null) {
                            targetNet = cell!!.network
                        } else {
                            // 以上类型均未命中时，取列表中的第一个网络
                            targetNet = activeNetworks.firstOrNull()?.network
                        }
                    }
                }
            }
            if (targetNet != null) selectionReason = "fallback"
        }

        if (targetNet == null) {
            BoosterGlobals.logWarn("NetworkManager", "bindSocket: No network available for fd=$fd")
            return
        }

        // Looks up the entry again under the lock, because the chosen network may have been
        // dropped meanwhile.
        val info = synchronized(networksLock) {
            activeNetworks.find { it.network == targetNet }
        }
        val typeName = if (info != null) UiHelpers.getNetworkTypeName(info.transportType) else "unknown"
        val protocolName = if (isPayloadUdp) "udp" else "tcp"

        // 每种协议的路由决策最多每 30 秒上报一次
        val now = System.currentTimeMillis()
        // A route decision event is sent at most once per 30000 ms per protocol, with separate
        // timestamps kept in SocketBindReportManager. For example, after a TCP report at t=0, a
        // TCP bind at t=12 s sends nothing, while a UDP bind at t=12 s still reports if UDP's last
        // report is 30 s or more old.
        val shouldReportRoute = if (protocolName == "tcp") {
            now - SocketBindReportManager.lastTcpRouteReportTime >= 30000L
        } else {
            protocolName == "udp" && now - SocketBindReportManager.lastUdpRouteReportTime >= 30000L
        }

        if (shouldReportRoute) {
            Endpoint.reportEvent("huhubooster.route_decision", mutableMapOf<String, Any>(
                "booster_route_protocol" to protocolName,
                "booster_route_selected" to typeName,
                "booster_route_reason" to selectionReason,
                "booster_msg" to "$protocolName route decision: $typeName ($selectionReason)"
            ).also { it.putAll(RouteProbeManager.getNetworkMetrics(typeName)) })

            // The timestamp is taken after the report is sent and logged under the
            // SocketBindReportManager tag.
            val reportTime = System.currentTimeMillis()
            if (protocolName == "tcp") {
                SocketBindReportManager.lastTcpRouteReportTime = reportTime
                BoosterGlobals.logCallback?.invoke(3, "SocketBindReportManager", "markRouteDecisionReported: Updated TCP route report time")
                if (BoosterGlobals.logger != null) {
                    BoosterGlobals.logger!!.d("SocketBindReportManager", "markRouteDecisionReported: Updated TCP route report time")
                }
            } else if (protocolName == "udp") {
                SocketBindReportManager.lastUdpRouteReportTime = reportTime
                BoosterGlobals.logCallback?.invoke(3, "SocketBindReportManager", "markRouteDecisionReported: Updated UDP route report time")
                if (BoosterGlobals.logger != null) {
                    BoosterGlobals.logger!!.d("SocketBindReportManager", "markRouteDecisionReported: Updated UDP route report time")
                }
            }
        }

        // Uses the same reflective fd wrapping as bindKcpSocket, but with no socket index and
        // isDualSend false. Failures pass false and null to d_2.r.
        try {
            val fileDescriptor = FileDescriptor()
            val descriptorField = FileDescriptor::class.java.getDeclaredField("descriptor")
            descriptorField.isAccessible = true
            descriptorField.setInt(fileDescriptor, fd)

            val params = BindParams(
                fd = fd,
                fileDescriptor = fileDescriptor,
                targetNetwork = targetNet,
                protocol = protocolName,
                selectedNetwork = typeName,
                transportType = info?.transportType,
                socketIndex = null,
                isDualSend = false
            )

            BoosterGlobals.bindSocketToNetwork(params, connectivity)
        } catch (e: Exception) {
            val errorMsg = "Failed to convert fd to FileDescriptor: ${e.message}"
            BoosterGlobals.logCallback?.invoke(6, "NetworkManager", errorMsg)
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.e("NetworkManager", errorMsg)
            } else {
                Log.e("NetworkManager", errorMsg)
            }
            d_2.r(protocolName, typeName, "fd conversion failed: ${e.message}", false, null)
        }
    }

    /**
     * The first matching transport wins in this order. A network reporting both WiFi and VPN
     * transports resolves to WIFI.
     */
    fun resolveTransport(capabilities: NetworkCapabilities): NetworkType {
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> NetworkType.BLUETOOTH
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
            else -> NetworkType.UNKNOWN
        }
    }

    /**
     * Picks the entry with the highest signalStrength among that type; -999 loses to any real
     * reading. Below API 29 all signals are 0, so maxByOrNull returns the earliest added entry.
     */
    fun getBestNetwork(type: NetworkType): NetworkStateInfo? {
        synchronized(networksLock) {
            return activeNetworks
                .filter { it.transportType == type }
                .maxByOrNull { it.signalStrength }
        }
    }

    /* NetworkManager 生命周期管理 */

    fun registerCallback() {
        // The ConnectivityManager is fetched from HuHuSolteZo.context on every call and stored
        // under callbackLock. syncActiveNetwork then runs whether registration failed, succeeded
        // or had already happened, so the default network is recorded without waiting for a
        // callback.
        val cm = HuHuSolteZo.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        synchronized(callbackLock) {
            connectivity = cm

            if (!callbackRegistered) {
                try {
                    // Uses a default NetworkRequest. If registration throws, callbackRegistered
                    // stays false, so a later call tries again.
                    cm.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback.value)
                    callbackRegistered = true
                } catch (e: Exception) {
                    val warnMsg = "registerNetworkCallback failed: ${e.message}"
                    BoosterGlobals.logCallback?.invoke(5, "NetworkManager", warnMsg)
                    if (BoosterGlobals.logger != null) {
                        BoosterGlobals.logger!!.w("NetworkManager", warnMsg)
                    } else {
                        Log.w("NetworkManager", warnMsg)
                    }
                }
            }
        }

        // 同步初始活动网络
        syncActiveNetwork()
    }

    /**
     * Set by registerCallback or hasActiveConnection. Reading it earlier throws, which the try
     * blocks in syncActiveNetwork and the bind methods catch.
     */
    private lateinit var connectivity: ConnectivityManager

    fun containsNetwork(network: Network): Boolean {
        synchronized(networksLock) {
            return activeNetworks.any { it.network == network }
        }
    }

    /**
     * Also refreshes connectivity as a side effect. Any exception, such as a missing context,
     * returns false.
     */
    fun hasActiveConnection(): Boolean {
        try {
            val cm = HuHuSolteZo.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivity = cm
            val activeNetwork = connectivity.activeNetworkInfo
            return activeNetwork?.isConnected == true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Records only the system default network, and only when it is validated, using the same
     * update-or-add and snapshot steps as onAvailable. Unlike onAvailable, it neither notifies
     * SocketBindReportManager nor re-evaluates dual-channel status.
     */
    fun syncActiveNetwork() {
        try {
            val activeNetwork = connectivity.activeNetwork
            if (activeNetwork != null) {
                val capabilities = connectivity.getNetworkCapabilities(activeNetwork)
                if (capabilities != null) {
                    // 必须要求 VALIDATED
                    if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                        val transport = resolveTransport(capabilities)
                        val downKbps = capabilities.linkDownstreamBandwidthKbps
                        val upKbps = capabilities.linkUpstreamBandwidthKbps
                        val isMetered = !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                        val signalStrength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val rawSignal = capabilities.signalStrength
                            if (rawSignal == Int.MIN_VALUE) -999 else rawSignal
                        } else 0

                        synchronized(networksLock) {
                            val existing = activeNetworks.firstOrNull { it.network == activeNetwork }
                            if (existing != null) {
                                existing.downstreamBandwidthKbps = downKbps
                                existing.upstreamBandwidthKbps = upKbps
                                existing.signalStrength = signalStrength
                                existing.isMetered = isMetered
                            } else {
                                activeNetworks.add(NetworkStateInfo(
                                    activeNetwork, transport, downKbps, upKbps, signalStrength, isMetered
                                ))
                            }
                        }

                        if (transport == NetworkType.WIFI || transport == NetworkType.CELLULAR) {
                            primaryNetworkType = UiHelpers.getNetworkTypeName(transport)
                        }
                        if (transport == NetworkType.WIFI) {
                            wifiRssi = signalStrength
                        }
                        lastDownstreamKbps = downKbps

                        stateRef.set(NetworkSnapshot(
                            type = getPrimaryNetworkName(),
                            wifiRssi = getBestNetwork(NetworkType.WIFI)?.signalStrength ?: -999,
                            downstreamKbps = getPrimaryBandwidth()
                        ))

                        val infoMsg = "Initial active network synchronized: network=$activeNetwork, type=$transport, downKbps=$downKbps, upKbps=$upKbps"
                        BoosterGlobals.logCallback?.invoke(4, "NetworkManager", infoMsg)
                        if (BoosterGlobals.logger != null) {
                            BoosterGlobals.logger!!.i("NetworkManager", infoMsg)
                        } else {
                            Log.i("NetworkManager", infoMsg)
                        }
                    } else {
                        // Unvalidated default networks are logged only through the callback or
                        // logger, with no Log fallback.
                        val debugMsg = "Initial active network is not validated: $activeNetwork"
                        BoosterGlobals.logCallback?.invoke(3, "NetworkManager", debugMsg)
                        if (BoosterGlobals.logger != null) {
                            BoosterGlobals.logger!!.d("NetworkManager", debugMsg)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // This catch also covers an uninitialised connectivity and platform errors from the
            // capability queries.
            val warnMsg = "Synchronize active network failed: ${e.message}"
            BoosterGlobals.logCallback?.invoke(5, "NetworkManager", warnMsg)
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.w("NetworkManager", warnMsg)
            } else {
                Log.w("NetworkManager", warnMsg)
            }
        }
    }

    /**
     * callbackRegistered is cleared in finally even when unregistering throws, so the next
     * registerCallback registers afresh.
     */
    fun unregisterCallback() {
        synchronized(callbackLock) {
            if (callbackRegistered) {
                try {
                    connectivity.unregisterNetworkCallback(networkCallback.value)
                } catch (e: Exception) {
                    val warnMsg = "unregisterNetworkCallback failed: ${e.message}"
                    BoosterGlobals.logCallback?.invoke(5, "NetworkManager", warnMsg)
                    if (BoosterGlobals.logger != null) {
                        BoosterGlobals.logger!!.w("NetworkManager", warnMsg)
                    } else {
                        Log.w("NetworkManager", warnMsg)
                    }
                } finally {
                    callbackRegistered = false
                }
            }

            // 清空已记录的网络及双通道状态
            if (VpnController.ready) {
                // Cleared only when VpnController.ready. Otherwise the tracked entries and
                // dualAvailable survive. Setting dualAvailable to null makes the next evaluation
                // report again.
                synchronized(networksLock) {
                    activeNetworks.clear()
                    dualAvailable = null
                }
            }
        }
    }
}
