/*
 * Decides whether a splash ad may be shown now. isSplashAllowed first checks the config's enabled
 * flag. If an ad-skip service is registered, it then runs a skip check. Last, it checks the
 * frequency quota that SplashFrequencyUtil.hasQuota computes from the stored record and the
 * current time. The quota step holds the DeferredFactory lock, the same lock SplashEventTask takes
 * when it writes a new hit, so this read and that write do not overlap.
 */
package splash

import app.adskip.AdSkipLocator
import com.google.android.gms.internal.play_billing.s1_2
import app.log.VerificationLogger
import app.core.AppContext

object SplashAdHelper {
    val logger = VerificationLogger("SplashAdHelper")
    fun isSplashAllowed(): Boolean {
        val splashConfig = SplashAdConfigStore.loadConfig()
        var allowed = false
        if (!splashConfig.enabled) {
            logger.logRaw(4, "splash gate: enabled=false")
            return false
        }
        // With no registered service the skip check does not run and the gate goes straight on to
        // the quota.
        if (AdSkipLocator.service == null) {
            AdSkipLocator.log.logRaw(3, "AdSkipService not registered")
        } else if (AdSkipLocator.service != null) {
            val skipState = s1_2.c
            if (skipState != null && skipState.shouldSuppressForcedAd()) {
                logger.logRaw(4, "splash gate: user skips splash")
                return false
            }
        }
        val frequency = splashConfig.frequency
        synchronized(DeferredFactory) {
            // A zero or negative daily or interval quota denies at once, before preferences are
            // read.
            if (frequency.maxTimes <= 0 || frequency.intervalMaxTimes <= 0) {
                DeferredFactory.logger.logRaw(4, "splash frequency denied: zero quota")
                return false
            }
            val preferences = AppContext.getPrefs()
            if (preferences != null) {
                // Any exception, such as unparsable stored JSON or a negative value rejected by
                // loadRecord's require, leaves allowed false, so a bad record blocks the ad
                // instead of propagating.
                try {
                    val hit = SplashFrequencyUtil.hasQuota(
                        frequency,
                        SplashFrequencyUtil.loadRecord(
                            preferences.getString("splash_ad_frequency_v2", null),
                            preferences.getString("splash_ad_config", null),
                        ),
                        System.currentTimeMillis(),
                    )
                    DeferredFactory.logger.logRaw(4, "splash frequency hit=$hit, config=$frequency")
                    allowed = hit
                } catch (e: Exception) {
                    DeferredFactory.logger.logRaw(5, "splash frequency record invalid, skip ad: " + e.message)
                }
                return allowed
            }
        }
        // This is reached only when no preferences are available, and that also denies.
        return false
    }
}
