/*
 * Describes where a request goes: an optional IP to connect to, the host name, and the endpoint's
 * role and source. From these it derives a cache key and a URL built on the raw IP.
 */
package com.seldenia.booster.utils

data class RequestEndpoint(
    val connectIp: String?,
    val host: String,
    val role: EndpointRole,
    val source: EndpointSource
) {
    /**
     * Direct-source endpoints get the key domain_<role key>, and every other source gets ip_<role
     * key>.
     */
    val cacheKey: String
        get() = if (source == EndpointSource.DIRECT) {
            "domain_${role.key}"
        } else {
            "ip_${role.key}"
        }

    fun buildUrl(path: String, useHttps: Boolean): String? {
        val ip = connectIp ?: return null
        val scheme = if (useHttps) "https" else "http"
        // Addresses without a dot are IPv6 literals and need brackets in a URL.
        val hostForUrl = if (ip.contains('.')) ip else "[$ip]"
        return "$scheme://$hostForUrl$path"
    }

    /**
     * Role and source are dropped, so endpoints that differ only in those share a key.
     */
    fun toKey(): RequestEndpointKey {
        return RequestEndpointKey(connectIp, host)
    }
}
