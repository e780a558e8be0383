package app.dispatch2

import app.analytics.ExpCallbacks
import app.channel.ChannelConfig
import app.channel.EndpointType
import java.io.IOException

/**
 * A request's host config as the request builder (RequestBuilderInterceptor) reads it: the
 * request's own ChannelConfig, else the app's registered one (as ExpTask falls back), with the
 * defaults a request leaves open. It is a ChannelConfig itself, so a built request that carries
 * it is sent like any other.
 */
class RequestConfig private constructor(val channel: ChannelConfig) : ChannelConfig by channel {
    fun headers(): Map<String, String> = channel.getHeaders()

    fun method(): String = channel.getMethod()

    fun contentType(): String = channel.getContentType()

    /** The host a request without its own base url goes to. */
    fun baseUrl(): String = channel.getPrimaryHost()

    /** The first host tried. */
    fun defaultHost(): String = channel.getPrimaryHost()

    /** The hosts tried, in order, after the default one fails. */
    fun fallbackHosts(): List<String> = channel.getBackupHosts().toList()

    fun defaultEndpointType(): EndpointType = EndpointType.HTTP

    /** No response cache unless the request asks for one (4 = network first). */
    fun defaultCachePolicy(): Int = 0

    /** Requests are signed only when they carry a sign config. */
    fun defaultSignConfig(): Any? = null

    /** A fallback host answered: the config prefers it from now on. */
    fun markHostSuccess(host: String) = channel.preferHost(host)

    fun markHostFailed(host: String) = channel.onHostFailed(host)

    /** Every host failed: asks for an emergency refresh of the config, then runs [then] whatever its outcome. */
    fun retryWith(reason: String, then: () -> Unit) = channel.requestEmergencyRefresh(reason) { then() }

    companion object {
        @JvmStatic
        fun of(config: Any?): RequestConfig = when (config) {
            is RequestConfig -> config
            is ChannelConfig -> RequestConfig(config)
            else -> RequestConfig(ExpCallbacks.sharedCallback ?: throw IOException("no channel config"))
        }
    }
}
