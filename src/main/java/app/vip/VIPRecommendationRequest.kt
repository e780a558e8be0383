package app.vip

/**
 * gamePackageName defaults to null, so a request may name only the entry.
 */
data class VIPRecommendationRequest(
    val entry: PromptType,
    val gamePackageName: String? = null,
)
