/*
 * Pairs an Android Network with its transport type and mutable bandwidth, signal and metering
 * readings.
 */
package booster.request

import android.net.Network

data class NetworkStateInfo(
    val network: Network,
    val transportType: NetworkType,
    var downstreamBandwidthKbps: Int,
    var upstreamBandwidthKbps: Int,
    var signalStrength: Int,
    var isMetered: Boolean
)
