/*
 * Immutable record of a network's type, Wi-Fi RSSI and downstream kbps.
 */
package booster.request

internal data class NetworkSnapshot(
    val type: String,
    val wifiRssi: Int,
    val downstreamKbps: Int
)
