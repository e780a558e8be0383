/*
 * Bundles the member state, a request version number and an optional game package name.
 */
package app.vip

data class VIPRecommendationContext(
    val session: VipMemberState,
    val requestVersion: Long,
    val gamePackageName: String?,
)
