/*
 * Handles one banner callback as a task that MaxBannerAd.runOnMain executes. eventType picks the
 * branch, and each branch logs the ad; some branches also report analytics. The owner's listener
 * is then told, unless the owner is destroyed. The two listener classes build these tasks with
 * types 0 to 5. Listener exceptions go to the owner's logger and never escape invoke.
 */
package ads.banner

import com.applovin.mediation.MaxAd
import app.adreport.MaxAdReporter
import app.adreport.MaxAdRevenueReporter

class BannerAdEventTask(val owner: MaxBannerAd, val ad: MaxAd, val eventType: Int) : () -> Unit {
    override fun invoke() {
        // 0 is revenue paid, 1 displayed, 2 clicked, 3 collapsed and 4 expanded; every other
        // value, including the 5 sent for hidden, takes the hidden branch.
        when (eventType) {
            0 -> {
                owner.logAdInfo("onAdRevenuePaid", ad)
                // The impression is reported once per ad.
                if (owner.views.add(ad)) {
                    // With map plus, keys from owner.params replace same-named keys from the
                    // per-ad map.
                    MaxAdReporter.reportEvent("dt_imp/banner", com.bumptech.glide.e.k(ad) + owner.params)
                    MaxAdRevenueReporter.reportRevenue(ad)
                    // The reporting above still happens after destroy; only the listener callback
                    // is skipped.
                    if (!owner.destroyed) {
                        try {
                            val listener = owner.listener
                            if (listener != null) {
                                listener.onAdImpression(owner)
                            }
                        } catch (e: Throwable) {
                            // Catching Throwable keeps a failing app listener from escaping this
                            // task.
                            owner.logger.logCrash(5, "banner listener callback failed, adUnitId[" + owner.adUnitId + "]", e)
                        }
                    }
                }
            }
            1 -> {
                owner.logAdInfo("onAdDisplayed", ad)
                if (!owner.destroyed) {
                    try {
                        val listener = owner.listener
                        if (listener != null) {
                            listener.onAdDisplayed(owner)
                        }
                    } catch (e: Throwable) {
                        owner.logger.logCrash(5, "banner listener callback failed, adUnitId[" + owner.adUnitId + "]", e)
                    }
                }
            }
            2 -> {
                owner.logAdInfo("onAdClicked", ad)
                // Clicks are reported on every call, unlike impressions; the sub_event entries are
                // added last, so they override any same keys in the ad or owner params.
                MaxAdReporter.reportEvent(
                    "ADReport",
                    com.bumptech.glide.e.k(ad) + owner.params +
                        mapOf("sub_event_code" to "ad_click", "sub_event_name" to "ad_click")
                )
                if (!owner.destroyed) {
                    try {
                        val listener = owner.listener
                        if (listener != null) {
                            listener.onAdClicked(owner)
                        }
                    } catch (e: Throwable) {
                        owner.logger.logCrash(5, "banner listener callback failed, adUnitId[" + owner.adUnitId + "]", e)
                    }
                }
            }
            3 -> {
                owner.logAdInfo("onAdCollapsed", ad)
                if (!owner.destroyed) {
                    try {
                        val listener = owner.listener
                        if (listener != null) {
                            listener.onAdCollapsed(owner)
                        }
                    } catch (e: Throwable) {
                        owner.logger.logCrash(5, "banner listener callback failed, adUnitId[" + owner.adUnitId + "]", e)
                    }
                }
            }
            4 -> {
                owner.logAdInfo("onAdExpanded", ad)
                if (!owner.destroyed) {
                    try {
                        val listener = owner.listener
                        if (listener != null) {
                            listener.onAdExpanded(owner)
                        }
                    } catch (e: Throwable) {
                        owner.logger.logCrash(5, "banner listener callback failed, adUnitId[" + owner.adUnitId + "]", e)
                    }
                }
            }
            else -> {
                owner.logAdInfo("onAdHidden", ad)
                if (!owner.destroyed) {
                    try {
                        val listener = owner.listener
                        if (listener != null) {
                            listener.onAdHidden(owner)
                        }
                    } catch (e: Throwable) {
                        owner.logger.logCrash(5, "banner listener callback failed, adUnitId[" + owner.adUnitId + "]", e)
                    }
                }
            }
        }
    }
}
