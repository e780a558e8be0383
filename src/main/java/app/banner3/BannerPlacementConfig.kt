/*
 * Serializable placement settings: an enabled flag that defaults to off, plus a targeting block
 * that defaults to empty.
 */
package app.banner3

import kotlinx.serialization.Serializable

@Serializable
data class BannerPlacementConfig(
    /** Closed by default. */
    val enabled: Boolean = false,
    val targeting: BannerTargeting = BannerTargeting(),
)
