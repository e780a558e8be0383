/*
 * Identifies an endpoint by its connect IP, which may be null, and its host name alone.
 */
package com.seldenia.booster.utils

data class RequestEndpointKey(
    val connectIp: String?,
    val host: String
)
