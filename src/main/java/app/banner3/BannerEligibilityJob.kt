/*
 * Turns each refresh signal from the manager's conflated channel into one eligibility round. A
 * round checks the VIP gate, works out a country and reads the banner config on the IO dispatcher
 * through bannerConfigReadTask. It then creates, keeps or releases the ad delegate. The rounds
 * write state shared with BannerAdManager: retryRound, configState, adDelegate and retryJob.
 * BannerAdManager.load launches the loop in the manager's scope. The loop ends when destroy closes
 * the channel or cancels that scope.
 */
package app.banner3

import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.core.os.ConfigurationCompat
import app.billing.bannerConfigReadTask
import app.booster3.CommonRequestFactory
import app.init.AppBootstrap
import banner.BannerLoadResult
import ads.banner.AdProvider
import ads.banner.BannerRetryAd
import ads.banner.MaxBannerAd
import ads.banner.RetryStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

internal class BannerEligibilityJob(private val owner: BannerAdManager) {
    /**
     * Re-evaluates the banner for every refresh signal:
     * 1. While VIP, releases the ad and skips the round.
     * 2. Resolves the country from the remote config, falling back to the system locale.
     * 3. Evaluates banner eligibility on the IO dispatcher; stops once the manager is destroyed.
     * 4. If ALLOWED and no ad exists, creates and loads the ad (wrapped for retries unless the strategy is NONE).
     * 5. If ALLOWED and an ad exists, keeps the existing ad.
     * 6. Otherwise releases the ad.
     */
    suspend fun run() {
        val retryStrategy = owner.retryStrategy
        val scene = owner.scene
        val adUnitId = owner.adUnitId
        val log = owner.log
        // The iterator suspends until a signal arrives. Because the channel is conflated, a burst
        // of triggers can merge into one round. hasNext returns false once the channel is closed
        // and drained, which ends the loop.
        val iterator = owner.refreshChannel.iterator()
        while (iterator.hasNext()) {
            val trigger = iterator.next()
            // Every signal advances the counter, including rounds later skipped by the VIP gate.
            // For example, the third signal is labelled check[3] in the logs.
            owner.retryRound++
            val checkLabel =
                "adUnitId[" + adUnitId + "], scene[" + scene +
                    "], check[" + owner.retryRound + "]"
            // When this returns true, releaseAd has already run, so the round only moves on to the
            // next signal.
            if (owner.checkVipGate(trigger)) {
                continue
            }
            // The remote country takes priority. Only a null result from normalization falls back
            // to the device locale.
            val remoteCountry =
                CommonRequestFactory.normalizeCountryCode(AppBootstrap.config.getAccessHeadInfo().deviceInfo.countryCode)
            val country: String =
                if (remoteCountry == null) {
                    // If reading the system configuration's locales throws, the default LocaleList
                    // is used on API 24 and up, and Locale.getDefault below that.
                    val locale: Locale = try {
                        ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)!!
                    } catch (e: Exception) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            LocaleList.getDefault().get(0)!!
                        } else {
                            Locale.getDefault()!!
                        }
                    }
                    // If the locale's country fails to normalize, the round continues with an
                    // empty country string.
                    CommonRequestFactory.normalizeCountryCode(locale.country) ?: ""
                } else {
                    remoteCountry
                }
            val versionCode = 108100
            val result =
                withContext(
                    Dispatchers.IO,
                    bannerConfigReadTask(
                        country,
                        owner,
                        checkLabel,
                        trigger,
                        remoteCountry,
                    ),
                )
            // Destroy may run while the IO read is suspended. Stopping here keeps the round from
            // creating an ad on a destroyed manager.
            if (owner.destroyed) {
                break
            }
            // VIP status can change during the config read, so the gate runs again before any
            // create or keep decision.
            if (owner.checkVipGate("config_evaluated")) {
                continue
            }
            val message =
                "banner eligibility, $checkLabel, country[$country], versionCode[" +
                    versionCode +
                    "], previous[" + owner.configState + "], result[" +
                    result + "]"
            // Results are compared by reference. A changed result logs at level 4, and a repeated
            // one logs at level 3.
            if (result !== owner.configState) {
                log.logRaw(4, message)
            } else {
                log.logRaw(3, message)
            }
            owner.configState = result
            if (result === BannerLoadResult.ALLOWED) {
                if (owner.adDelegate != null) {
                    log.logRaw(
                        3,
                        "banner config action, " + checkLabel + ", action[keep_existing], ready[" + owner.adDelegate?.isAdReady() + "], retry round unchanged",
                    )
                } else {
                    log.logRaw(
                        4,
                        "banner config action, " + checkLabel + ", action[create_and_load], retryStrategy[" + retryStrategy + "]",
                    )
                    val context = owner.applicationContext
                    val placement = owner.placement
                    val adSize = owner.adSize
                    val trimmedAdUnitId = adUnitId.trim()
                    val applicationContext = context.applicationContext
                    val noRetry = RetryStrategy.NONE
                    // With RetryStrategy.NONE, MaxBannerAd gets adSize directly. Otherwise
                    // MaxBannerAd gets null and BannerRetryAd receives the size.
                    val directAdSize = if (retryStrategy == noRetry) adSize else null
                    val bannerAd = MaxBannerAd(applicationContext, trimmedAdUnitId, scene, placement, directAdSize)
                    val ad: AdProvider =
                        if (retryStrategy != noRetry) {
                            BannerRetryAd(bannerAd, trimmedAdUnitId, retryStrategy, adSize)
                        } else {
                            bannerAd
                        }
                    owner.adDelegate = ad
                    // The job forwards the new ad's readiness to BannerStateCollector. It is
                    // stored as retryJob so that releaseAd can cancel it.
                    owner.retryJob = owner.scope.launch { ad.getAdInfo().collect(BannerStateCollector(owner, 0)) }
                    ad.load()
                }
            } else {
                // Any result other than ALLOWED releases the ad. releaseAd still sets readyState
                // to false when no ad exists.
                val action = if (owner.adDelegate == null) "skip_load" else "release_ad"
                log.logRaw(
                    4,
                    "banner config action, " + checkLabel + ", action[" + action + "], fallback[business_banner]",
                )
                owner.releaseAd()
            }
        }
    }
}
