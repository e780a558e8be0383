package app.channel

import app.dispatch2.DispatchLambda

/**
 * What the client channel asks of the app for each request: hosts, transport, headers, logging
 * and stats, and the hooks it calls when a host fails or a refresh is needed.
 */
interface ChannelConfig {
    fun getClientTag(): String

    fun getBackupHosts(): Array<String>

    fun getPrimaryHost(): String

    fun getScheme(): String

    fun getPort(): Int

    fun getLogger(): ChannelLogger

    fun getContentType(): String

    fun requestEmergencyRefresh(reason: String, continuation: DispatchLambda)

    fun onHostFailed(service: String)

    fun getMethod(): String

    fun getHeaders(): LinkedHashMap<String, String>

    fun preferHost(service: String)

    fun getStats(): ChannelStats
}

/**
 * Logger that the client channel writes its request log through.
 */
interface ChannelLogger

/**
 * Collects the client channel's request statistics.
 */
interface ChannelStats
