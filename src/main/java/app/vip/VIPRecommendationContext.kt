package app.vip

/**
 * Equality includes requestVersion, so separate requests never compare equal.
 */
data class VIPRecommendationContext(
    val session: AppSession,
    val requestVersion: Long,
    val gamePackageName: String?,
)
