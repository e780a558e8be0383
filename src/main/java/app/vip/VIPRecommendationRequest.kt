/*
 * Request naming a LaunchTarget entry plus an optional game package name that defaults to null.
 */
package app.vip

data class VIPRecommendationRequest(
    val entry: LaunchTarget,
    val gamePackageName: String? = null,
)
