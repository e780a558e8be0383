package app.system

import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Reads the host that the current network resolves this device to (NetInfo.host, WorkerTask kind
 * 0 after a network change). Reading taken: the name that a reverse lookup gives for the device's
 * first address on an interface that is up (IPv4 first; loopback and link-local addresses are
 * skipped); the lookup answers the address itself when the network knows no name for it.
 */
object NetworkInfoReader {
    /** Blocks on the lookup; null when the device has no such address. */
    fun read(): String? {
        val addresses = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .filter { !it.isLoopbackAddress && !it.isLinkLocalAddress }
        val address = addresses.firstOrNull { it is Inet4Address } ?: addresses.firstOrNull() ?: return null
        return address.canonicalHostName
    }

    /** A read is kept only when it names something. */
    fun isValid(host: String?): Boolean = !host.isNullOrBlank()
}
