package splash

import kotlinx.serialization.Serializable

/**
 * The legacy splash frequency record (key splash_ad_config): the hits of the current step and the
 * time of the latest hit in milliseconds. SplashFrequencyUtil.loadRecord converts it.
 */
@Serializable(with = LegacyRecordSerializer::class)
data class Mode(
    val stepHasHitTimes: Int = 0,
    val latestHitTime: Long = 0L,
)
