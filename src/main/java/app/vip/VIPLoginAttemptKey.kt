/*
 * Data-class key for a login attempt, equal when type, token, id and extData all match.
 */
package app.vip

import app.account.EndpointType

data class VIPLoginAttemptKey(
    val type: EndpointType,
    val token: String,
    val id: String,
    val extData: String,
)
