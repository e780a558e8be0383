/*
 * Pairs an optional user with a version number; as a data class it compares and hashes by both.
 */
package app.account

data class SessionSnapshot(
    val user: UserInfo2?,
    val version: Long
)
