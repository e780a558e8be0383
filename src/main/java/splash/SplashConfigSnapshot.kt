/*
 * Pairs a Config with a unified flag, both defaulted, encoded through
 * SplashConfigSnapshotSerializer.
 */
package splash

import kotlinx.serialization.Serializable

@Serializable(with = SplashConfigSnapshotSerializer::class)
data class SplashConfigSnapshot(
    val config: Config = Config(),
    val unified: Boolean = false
) {
    companion object
}
