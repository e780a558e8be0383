package splash

import kotlinx.serialization.Serializable

/**
 * The legacy splash frequency setting (switch key splash_ad_freq_config): a step of days, the
 * shows allowed in it, and the hours between two shows. SplashConfigState turns it into Frequency.
 */
@Serializable(with = LegacyFrequencySerializer::class)
data class AuthCodeWorker(
    val step: Double,
    val maxTimes: Int,
    val intervalHours: Double,
)
