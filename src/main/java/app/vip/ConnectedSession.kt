/*
 * Immutable bundle of a uid, account version, game record and membership flag.
 */
package app.vip

import booster.GameRecord

data class ConnectedSession(
    val uid: Long,
    val accountVersion: Long,
    val gameInfo: GameRecord,
    val wasMember: Boolean,
)
