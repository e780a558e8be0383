/*
 * Pairs a recommendation target with an optional threshold in seconds, as an AdSessionObserver.
 */
package app.vip

data class Available(
    val target: RecommendationTarget,
    val thresholdSeconds: Long?,
) : AdSessionObserver
