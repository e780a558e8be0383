/*
 * Resolved user id with the flags GameIdentity uses to cache and persist it.
 */
package app.booster3

data class GameUserIdDecision(
    val userId: String,
    val isFinal: Boolean,
    val shouldPersist: Boolean
)
