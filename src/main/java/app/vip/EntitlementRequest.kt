/*
 * Immutable bundle of uid, two versions and the signed-in user.
 */
package app.vip

import app.account.UserInfo2

data class EntitlementRequest(
    val uid: Long,
    val version: Long,
    val accountVersion: Long,
    val user: UserInfo2,
)
