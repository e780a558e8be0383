/*
 * Serializable targeting filter under a fixed serial name: country list, version-code list and
 * ratio, defaulting to empty and zero.
 */
package app.banner3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obsator.page.banner.BannerTargeting")
data class BannerTargeting(
    val countries: List<String> = emptyList(),
    val versionCodes: List<Int> = emptyList(),
    val ratio: Double = 0.0,
)
