package dns

import java.io.IOException
import java.net.InetAddress

/** Receives each DNS lookup a request made: host, cost, the addresses found or the failure. */
fun interface DnsEventReporter {
    fun report(host: String, costMs: Long, addresses: List<InetAddress>?, error: IOException?)
}
