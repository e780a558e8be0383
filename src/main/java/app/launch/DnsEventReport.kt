package app.launch

import app.booster.metrics.NetworkEventUtil
import java.net.InetAddress

/**
 * NetworkEventUtil.reportDnsResult in the form MiniGameHandler's DNS event calls it: with the
 * request's event sender (send) and the call's defaults mask, a set bit leaving that parameter at
 * reportDnsResult's default (bit 4 error, 6 extras, 7 result, 8 send).
 */
@Suppress("UNCHECKED_CAST")
internal fun NetworkEventUtil.report(
    name: String,
    source: String,
    costMs: Long,
    addresses: List<*>?,
    error: Throwable?,
    context: Map<String, Any?>,
    extras: Map<String, Any?>,
    result: String?,
    send: (String, Map<String, Any?>) -> Unit,
    defaults: Int,
) {
    val ips = addresses as List<InetAddress>?
    val failure = if (defaults and 0x10 != 0) null else error
    val fields = if (defaults and 0x40 != 0) emptyMap() else extras
    val outcome = if (defaults and 0x80 != 0) null else result
    if (defaults and 0x100 != 0) {
        reportDnsResult(name, source, costMs, ips, failure, context, fields, outcome)
    } else {
        reportDnsResult(name, source, costMs, ips, failure, context, fields, outcome, send)
    }
}
