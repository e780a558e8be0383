/*
 * Handles AppLovin MAX interstitial callbacks for one ad unit and keeps the per-unit state shared
 * in MaxInterstitialAdHelper in step: loading and ready sets, retry and timeout jobs, retry
 * counts, pending show entries and revenue flags. Every callback except the hide interaction close
 * first asks isCurrentCallback whether this listener still owns its family and channel, so a
 * replaced listener changes nothing. A successful load marks the unit ready and reports how long
 * the load took. Display, click and hide events go to the pending show entry, load or display
 * failures clear the unit's state and schedule a retry, and hiding the ad starts a fresh load.
 */
package ads.interstitial

import android.text.TextUtils
import app.adreport.MaxAdReporter
import app.adreport.MaxAdRevenueReporter
import ads.AdErrorFail
import ads.AdInteractionTracker
import ads.interstitial2.InterstitialGate
import ads.interstitial2.MaxInterstitialAdHelper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.bumptech.glide.e

class InterstitialAdListener2 : MaxAdListener {

    /**
     * Together with channel, this identifies the listener to isCurrentCallback; channel is also
     * the key used in every helper map and set touched here.
     */
    val family: Int
    val channel: String

    /**
     * Validating constructor: sets kind 0 and throws IllegalArgumentException for an empty channel
     * or a family outside 1, 2 and 3. For channel "abc" and family 2, toString gives "abcDns(2)".
     */
    constructor(channel: String, family: Int) {
        this.kind = 0
        require(!TextUtils.isEmpty(channel)) { "channel can not be empty" }
        require(family == 1 || family == 2 || family == 3) { "family is invalid" }
        this.channel = channel
        this.family = family
    }

    override fun onAdLoaded(ad: MaxAd) {
        if (!MaxInterstitialAdHelper.isCurrentCallback(family, channel)) {
            return
        }

        // When the gate config is off, the helper is told and the loaded ad is never marked ready.
        if (!InterstitialGate.loadConfig().enabled) {
            MaxInterstitialAdHelper.onConfigDisabled()
            return
        }

        // The unit moves from loading to ready. The pending retry and timeout are cancelled so
        // they cannot act on an ad that is already loaded, and the retry count for the unit is
        // dropped.
        MaxInterstitialAdHelper.loadingAdUnitIds.remove(channel)
        MaxInterstitialAdHelper.cancelRetry(channel)
        MaxInterstitialAdHelper.cancelTimeout(channel)
        MaxInterstitialAdHelper.retryTimes.remove(channel)
        MaxInterstitialAdHelper.readyAdUnitIds.add(channel)

        // Without a recorded start time the cost is 0 rather than the whole clock value; a start
        // of 1000 and a current time of 1350 give cost=350ms.
        val startAt = MaxInterstitialAdHelper.loadStartTimes[channel] ?: 0L
        val costMs = if (startAt > 0L) System.currentTimeMillis() - startAt else 0L

        MaxInterstitialAdHelper.logger.logRaw(
            4,
            "max interstitial loaded, adUnitId[$channel], cost=${costMs}ms, network[${ad.networkName}]" +
                ", networkPlacement[${ad.networkPlacement}]",
        )
        MaxAdReporter.reportEvent(
            eventName = "AdPullSuccess",
            params = mapOf(
                "placement_id" to channel,
                "cost" to costMs.toString(),
                "ad_unit_id" to channel,
                "pop_type" to "insert_ad_pop",
            ),
        )
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        if (!MaxInterstitialAdHelper.isCurrentCallback(family, channel)) {
            return
        }

        // A failed display closes the interstitial interaction and drops the unit from both sets,
        // because this ad will not be shown.
        AdInteractionTracker.endInteraction("interstitial")
        MaxInterstitialAdHelper.loadingAdUnitIds.remove(channel)
        MaxInterstitialAdHelper.readyAdUnitIds.remove(channel)

        MaxInterstitialAdHelper.logger.logRaw(
            5,
            "max interstitial display fail, adUnitId[$channel], code[${error.code}], message[${error.message}]",
        )
        MaxAdReporter.reportAdPullFail(
            error = AdErrorFail(
                adCode = error.code.toString(),
                adMsg = error.message.orEmpty(),
            ),
            params = mapOf(
                "placement_id" to channel,
                "ad_unit_id" to channel,
                "stage" to "display_fail",
                "pop_type" to "insert_ad_pop",
            ),
        )
        // The pending entry is removed before its failure callback runs, so it cannot fire again;
        // scheduleRetry then works toward a new ad.
        MaxInterstitialAdHelper.pendingShows.remove(channel)?.onDisplayFailed?.invoke(error)
        MaxInterstitialAdHelper.scheduleRetry(channel)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        if (!MaxInterstitialAdHelper.isCurrentCallback(family, channel)) {
            return
        }

        // The shown ad is used up. Its pending entry stays in place so that clicks and the hide
        // still reach it.
        MaxInterstitialAdHelper.readyAdUnitIds.remove(channel)
        AdInteractionTracker.startInteraction("interstitial")
        MaxInterstitialAdHelper.logger.logRaw(4, "max interstitial displayed, adUnitId[$channel]")
        MaxAdReporter.reportEvent(
            eventName = "dt_imp/pop/ga",
            params = e.k(ad) + mapOf("pop_type" to "insert_ad_pop"),
        )
        MaxInterstitialAdHelper.pendingShows[channel]?.onDisplayed?.invoke(ad)
    }

    override fun onAdClicked(ad: MaxAd) {
        if (!MaxInterstitialAdHelper.isCurrentCallback(family, channel)) {
            return
        }

        MaxInterstitialAdHelper.logger.logRaw(4, "max interstitial clicked, adUnitId[$channel]")
        MaxAdReporter.reportEvent(
            eventName = "dt_clck/pop/ga",
            params = e.k(ad) + mapOf("pop_type" to "insert_ad_pop"),
        )
        MaxInterstitialAdHelper.pendingShows[channel]?.onClicked?.invoke(ad)
    }

    override fun onAdHidden(ad: MaxAd) {
        // This runs before the ownership check, so even a stale listener's hide closes the
        // interaction that onAdDisplayed opened.
        AdInteractionTracker.endInteraction("interstitial")
        if (!MaxInterstitialAdHelper.isCurrentCallback(family, channel)) {
            return
        }

        MaxInterstitialAdHelper.logger.logRaw(4, "max interstitial hidden, adUnitId[$channel]")
        MaxAdReporter.reportEvent(
            eventName = "ad_close",
            params = e.k(ad) + mapOf("pop_type" to "insert_ad_pop"),
        )
        // Hide is the last event for a show, so the pending entry is removed here.
        MaxInterstitialAdHelper.pendingShows.remove(channel)?.onHidden?.invoke(ad)

        // Revenue is reported on hide only if a flag exists for the unit, it is still false, the
        // revenue is positive and reportRevenue returns true. The flag is set only after a
        // successful report, so a failed report leaves it false.
        val revenueTracked = MaxInterstitialAdHelper.revenueTracked[channel]
        if (revenueTracked != null && !revenueTracked.get() && ad.revenue > 0.0 &&
            MaxAdRevenueReporter.reportRevenue(ad)
        ) {
            revenueTracked.set(true)
            MaxInterstitialAdHelper.logger.logRaw(
                4,
                "max interstitial revenue reported on hide, adUnitId[$channel]",
            )
        }

        // Reloading after every hide keeps an ad on its way for the next show.
        MaxInterstitialAdHelper.loadAd(channel)
    }

    override fun onAdLoadFailed(failedAdUnitId: String, error: MaxError) {
        if (!MaxInterstitialAdHelper.isCurrentCallback(family, channel)) {
            return
        }

        // Failures reported for a different ad unit id are logged and ignored.
        if (failedAdUnitId != channel) {
            MaxInterstitialAdHelper.logger.logRaw(
                5,
                "max interstitial load fail ignore, adUnit mismatch, expect[$channel], actual[$failedAdUnitId]",
            )
            return
        }

        // Unlike a successful load, this path does not cancel the retry job or clear retryTimes
        // before scheduleRetry runs.
        MaxInterstitialAdHelper.loadingAdUnitIds.remove(channel)
        MaxInterstitialAdHelper.readyAdUnitIds.remove(channel)
        MaxInterstitialAdHelper.cancelTimeout(channel)
        MaxInterstitialAdHelper.logger.logRaw(
            5,
            "max interstitial load fail, adUnitId[$channel], code[${error.code}], message[${error.message}]" +
                ", mediatedCode[${error.mediatedNetworkErrorCode}]" +
                ", mediatedMessage[${error.mediatedNetworkErrorMessage}]",
        )
        MaxAdReporter.reportAdPullFail(
            error = AdErrorFail(
                adCode = error.code.toString(),
                adMsg = error.message.orEmpty(),
            ),
            params = mapOf(
                "placement_id" to channel,
                "ad_unit_id" to channel,
                "stage" to "load_fail",
                "pop_type" to "insert_ad_pop",
            ),
        )
        MaxInterstitialAdHelper.scheduleRetry(channel)
    }

    // Selects the toString form; only kind 0 has a custom one.
    private val kind: Int

    /**
     * Sets kind 1 with no checks on family or channel, so toString falls back to the default.
     */
    constructor(family: Int, channel: String) {
        this.kind = 1
        this.family = family
        this.channel = channel
    }

    /**
     * The caller picks kind; any value other than 0 gives the default toString.
     */
    constructor(channel: String, family: Int, kind: Int) {
        this.kind = kind
        this.family = family
        this.channel = channel
    }

    override fun toString(): String {
        return when (kind) {
            0 -> "${channel}Dns($family)"
            else -> super.toString()
        }
    }
}
