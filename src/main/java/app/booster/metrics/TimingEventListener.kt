/*
 * Records OkHttp event times from the injected clock and turns finished phases into millisecond
 * costs keyed by report parameter name. buildParams returns these costs with connection reuse and,
 * when asked, the response body time. phase follows the call through dns, connect, tls, write,
 * response_headers and read_body, and is copied to failedPhase when a connection attempt or the
 * call fails. DNS timings also go to the reporter, with the addresses on success or the exception
 * on failure.
 */
package app.booster.metrics

import dns.DnsEventReporter
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Response

// Per-call transport phase timings (DNS, TCP connect, TLS, TTFB, response body).
class TimingEventListener(
    private val clock: () -> Long,
    private val reporter: DnsEventReporter
) : EventListener() {
    var dnsStartMs: Long? = null
    var connectStartMs: Long? = null
    var tlsStartMs: Long? = null
    var requestStartMs: Long? = null
    var responseHeadersEndMs: Long? = null
    var callEndMs: Long? = null
    var secureConnected = false
    var connected = false
    var connectionReused: Boolean? = null
    var failedPhase: String? = null
    var phase = "unknown"
    var dnsHost: String? = null
    /**
     * Insertion-ordered, so buildParams emits costs in the order their phases were first booked.
     */
    private val costs = LinkedHashMap<String, Long>()

    override fun dnsStart(call: Call, domainName: String) {
        phase = "dns"
        dnsHost = domainName
        dnsStartMs = clock()
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        // An end without a matching start is ignored, and clearing dnsStartMs afterwards keeps
        // callFailed from reporting this lookup again.
        val start = dnsStartMs ?: return
        addCost("booster_dns_cost_ms", start)
        dnsStartMs = null
        reporter.report(domainName, (clock() - start).coerceAtLeast(0), inetAddressList, null)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        phase = "connect"
        connectStartMs = clock()
        // This is reset for each attempt, so connectEnd and connectFailed know whether TCP time
        // was already booked at TLS start.
        secureConnected = false
    }

    override fun secureConnectStart(call: Call) {
        addCost("booster_tcp_connect_cost_ms", connectStartMs)
        secureConnected = true
        tlsStartMs = clock()
        phase = "tls"
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        addCost("booster_tls_cost_ms", tlsStartMs)
        tlsStartMs = null
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        // TCP time is booked here only when TLS was not used, because with TLS secureConnectStart
        // has already booked it and adding it again would double it.
        if (!secureConnected) {
            addCost("booster_tcp_connect_cost_ms", connectStartMs)
        }
        connectStartMs = null
        connected = true
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        failedPhase = phase
        if (!secureConnected) {
            addCost("booster_tcp_connect_cost_ms", connectStartMs)
        }
        addCost("booster_tls_cost_ms", tlsStartMs)
        connectStartMs = null
        tlsStartMs = null
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        // connected is set only by connectEnd, so acquiring a connection without a connect on this
        // call counts as reused.
        connectionReused = !connected
    }

    override fun requestHeadersStart(call: Call) {
        requestStartMs = clock()
        phase = "write"
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        phase = "response_headers"
    }

    override fun responseHeadersStart(call: Call) {
        phase = "response_headers"
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        // TTFB spans from the start of the request headers to the end of the response headers, and
        // it is overwritten rather than summed if headers arrive again.
        requestStartMs?.let { costs["booster_ttfb_ms"] = (clock() - it).coerceAtLeast(0) }
        responseHeadersEndMs = clock()
        phase = "read_body"
    }

    override fun callFailed(call: Call, ioe: IOException) {
        failedPhase = phase
        callEndMs = clock()
        dnsStartMs?.let {
            addCost("booster_dns_cost_ms", it)
            dnsStartMs = null
            // A lookup still open when the call fails is booked and then reported with no
            // addresses and the failure.
            reporter.report(dnsHost.orEmpty(), (clock() - it).coerceAtLeast(0), null, ioe)
        }
    }

    override fun callEnd(call: Call) {
        callEndMs = clock()
    }

    fun buildParams(includeResponseBodyCost: Boolean): Map<String, Any> = buildMap<String, Any> {
        putAll(costs)
        connectionReused?.let { put("booster_connection_reused", if (it) 1 else 0) }
        if (includeResponseBodyCost) {
            val headersDone = responseHeadersEndMs
            if (headersDone != null) {
                // Falls back to the current time when the call has not ended, so headers finished
                // at 1000 with now at 1250 give 250.
                val finishedAt = callEndMs ?: clock()
                put("booster_response_body_cost_ms", (finishedAt - headersDone).coerceAtLeast(0))
            }
        }
    }

    private fun addCost(key: String, startedAt: Long?) {
        if (startedAt == null) return
        // Adds to any earlier value, so retries accumulate, and clamps a negative interval to 0;
        // attempts of 120 ms and 80 ms give 200.
        costs[key] = (costs[key] ?: 0L) + (clock() - startedAt).coerceAtLeast(0)
    }
}
