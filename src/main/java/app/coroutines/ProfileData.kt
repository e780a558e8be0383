/*
 * A serializable pair of optional fields, both null unless supplied.
 */
package app.coroutines

import kotlinx.serialization.Serializable

@Serializable
data class ProfileData(val payOrderId: String? = null, val isDebug: Boolean? = null)
