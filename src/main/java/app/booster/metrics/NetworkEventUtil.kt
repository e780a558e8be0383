/*
 * Maps failure codes and exceptions to short category strings and sends DNS resolution reports.
 * reportDnsResult uses classifyError to label a failed lookup, then passes its fields to a send
 * callback, which defaults to ReportDispatcher.
 */
package app.booster.metrics

import booster.request.ReportDispatcher
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import javax.net.ssl.SSLException

/**
 * Helpers that classify network failures and report DNS resolution results.
 */
internal object NetworkEventUtil {
    fun codeToReason(code: Int): String? {
        // The EventTracker table wins over the fixed codes below; unknown codes give null.
        EventTracker.EVENTS[code]?.let { return it.phase }
        return when (code) {
            916 -> "setup"
            1002 -> "auth"
            1101, 1111 -> "vpn_service"
            903, 904, 905 -> "setup"
            1122, 1123, 1124, 1125 -> "xray"
            else -> null
        }
    }

    fun classifyError(error: Throwable?, code: Int?): String {
        // The status is checked before the exception, so a 503 with a timeout yields "http_5xx"; a
        // null code matches neither range.
        if (code in 400..499) return "http_4xx"
        if (code in 500..599) return "http_5xx"
        // Order matters: SSLPeerUnverifiedException is an SSLException, so it must be matched
        // first.
        return when (error) {
            is java.net.SocketTimeoutException, is java.io.InterruptedIOException -> "timeout"
            is java.net.UnknownHostException -> "dns_failed"
            is java.net.NoRouteToHostException -> "unreachable"
            is java.net.ConnectException -> "other"
            is javax.net.ssl.SSLPeerUnverifiedException -> "certificate"
            is java.security.cert.CertificateException -> "certificate"
            is SSLException -> if (error.cause is java.security.cert.CertificateException) "certificate" else "other"
            else -> "other"
        }
    }

    fun reportDnsResult(
        name: String,
        source: String,
        costMs: Long,
        addresses: List<InetAddress>?,
        error: Throwable? = null,
        context: Map<String, Any?>,
        extras: Map<String, Any?> = emptyMap(),
        result: String? = null,
        @Suppress("UNCHECKED_CAST")
        send: (String, Map<String, Any?>) -> Unit = { event, fields -> ReportDispatcher.reportNetworkRequestMonitor2(event, fields as Map<String, Any>) },
    ) {
        // Literal IPv4 and IPv6 names are not DNS lookups
        if (name.isNotEmpty() && ("^\\d+\\.\\d+\\.\\d+\\.\\d+$".toRegex().matches(name) || name.contains(':'))) return
        // Extras override context, and the fixed keys below override both.
        val fields = context.toMutableMap().apply {
            putAll(extras)
            this["booster_event_timestamp"] = System.currentTimeMillis()
            this["booster_dns_query_id"] = java.util.UUID.randomUUID().toString()
            // E.g. "Example.COM." becomes "example.com".
            this["booster_dns_name"] = name.trim('.').lowercase()
            this["booster_dns_source"] = source
            this["booster_dns_qtype"] = "unknown"
            this["booster_dns_cost_ms"] = costMs.coerceAtLeast(0)
            // An explicit result wins; with no error, a null address list also gives "empty".
            this["booster_dns_result"] = result ?: if (error != null) {
                if (classifyError(error, null) == "timeout") "timeout" else "error"
            } else if (addresses.isNullOrEmpty()) "empty" else "success"
            // Counts are written only when a list was given.
            if (addresses != null) {
                this["booster_dns_ipv4_count"] = addresses.count { it is Inet4Address }
                this["booster_dns_ipv6_count"] = addresses.count { it is Inet6Address }
            }
        }
        send("huhubooster.dns_resolution_result", fields)
    }
}
