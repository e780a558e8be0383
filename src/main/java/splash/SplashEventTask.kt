/*
 * Runs one splash ad callback on a SplashAdController as a no-argument task. Kind 0 handles the ad
 * being shown; any other kind handles a click. On the first show it does several things in turn.
 * It counts a hit in the frequency record, saved to preferences under the DeferredFactory lock. It
 * reports the show and the revenue and calls the onShown hook. If a custom renderer is attached,
 * it starts that renderer's skip countdown. Neither path does anything once the controller is
 * loaded or showing.
 */
package splash

import app.config.SplashAdController
import ads.AdInteractionTracker
import android.os.SystemClock
import com.brilano.sdk.core.api.ATAdInfo
import app.adreport.TopOnAdRevenueReporter
import app.adreport.AdReportLogger
import app.core.AppContext

// kind 0: ad shown; any other kind: ad clicked
class SplashEventTask(
    val state: SplashAdController,
    val adInfo: ATAdInfo?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
        // enabled is set just below, so a second show event on the same controller records and
        // reports nothing.
        if (!state.loaded && !state.showing && !state.enabled) {
            state.enabled = true
            val frequency = SplashAdConfigStore.loadConfig().frequency
            synchronized(DeferredFactory) {
                val preferences = AppContext.getPrefs()
                if (preferences != null) {
                    try {
                        // recordHit prunes old entries and adds today's count and this show time.
                        // The result replaces the value under splash_ad_frequency_v2, while the
                        // legacy key is only read here.
                        val record = SplashFrequencyUtil.recordHit(
                            frequency,
                            SplashFrequencyUtil.loadRecord(
                                preferences.getString("splash_ad_frequency_v2", null),
                                preferences.getString("splash_ad_config", null),
                            ),
                            System.currentTimeMillis(),
                        )
                        val editor = preferences.edit()
                        editor.putString(
                            "splash_ad_frequency_v2",
                            DeferredFactory.json.encodeToString(SplashFrequencyRecord.serializer(), record),
                        )
                        // apply updates the in-memory preferences right away and writes to disk
                        // later; the read, update and write all happen inside the lock.
                        editor.apply()
                        DeferredFactory.logger.logRaw(4, "splash frequency recorded, days=" + record.days)
                    } catch (e: Exception) {
                        DeferredFactory.logger.logRaw(5, "splash frequency record failed: " + e.message)
                    }
                }
            }
            state.logger.logRaw(3, "splash ad show: " + adInfo?.toString())
            AdInteractionTracker.startInteraction("splash")
            AdReportLogger.reportSubEvent("ad_show", com.bumptech.glide.f.E(adInfo).plus(emptyMap()))
            TopOnAdRevenueReporter.reportRevenue(adInfo)
            state.onShown?.invoke()
            val renderer = state.adView
            // The countdown starts only for an enabled renderer that has a skip view and no
            // deadline yet, so a repeated event does not restart it.
            if (renderer != null && !renderer.renderDisabled && renderer.skipView != null && renderer.pendingTimeout == null) {
                // uptimeMillis is monotonic, so wall-clock changes do not shift the 3000 ms
                // countdown.
                renderer.pendingTimeout = SystemClock.uptimeMillis() + 3000L
                renderer.countdownTick.run()
            }
        }
            }
            else -> {
        val config = state.logger
        val info: ATAdInfo? = adInfo
        // Clicks are reported only while the controller is neither loaded nor showing.
        if (state.loaded || state.showing) {
        } else {
            AdReportLogger.reportSubEvent("ad_click", com.bumptech.glide.f.E(info).plus(emptyMap()))
            config.logRaw(3, "splash ad click: " + info?.toString())
            AdInteractionTracker.startInteraction("splash")
        }
            }
        }
    }
}
