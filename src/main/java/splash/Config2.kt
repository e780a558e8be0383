/*
 * Splash settings with defaults; ConfigSerializer handles their encoding and decoding.
 */
package splash

import kotlinx.serialization.Serializable

@Serializable(with = ConfigSerializer::class)
data class Config(
    val enabled: Boolean = false,
    val requestTimeoutMs: Long = 3_000L,
    val frequency: Frequency = Frequency(),
)
