/*
 * Pairs a uid with a version number.
 */
package app.launch

internal data class AuthSession(
    val uid: String,
    val version: Long,
)
