package booster.request

/** Transport of a network, as NetworkManager.resolveTransport reads it from its capabilities. */
enum class NetworkType {
    WIFI,
    CELLULAR,
    ETHERNET,
    BLUETOOTH,
    VPN,
    UNKNOWN,
}
