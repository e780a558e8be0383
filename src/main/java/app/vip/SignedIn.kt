/*
 * Signed-in member state: user id, entitlement result, and refresh flag.
 */
package app.vip

internal data class SignedIn(
    val uid: Long,
    val entitlement: MembershipResult,
    val isRefreshing: Boolean,
) : VipMemberState
