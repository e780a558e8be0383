// Roles of TaskDispatcher that nothing builds or calls, set aside unchanged (out of the build).
package app.report4

import android.content.Context
import android.graphics.Bitmap
import android.os.Process
import android.os.StrictMode
import android.widget.Toast

import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.u0

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.internal.ads.gh0
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.AddGameAccelerateDurationRsp

import media.MediaTimeline

import app.task.TaskRunnable
import app.boost2.BoostRewardRetryManager
import app.boost2.DurationCheckReporter
import app.booster.callback.BoosterTaskCallback
import app.dispatch7.SwitchableHolder
import component.DeferredFactory
import component.DeferredProvider
import executors.TaskResultHolder
import executors.ThreadConfig
import fileinfo.MetricListener
import gam.adapter.GamAdLoadCallback
import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener
import io.bidmachine.utils.BMError
import logshare.LogFileSharer
import provider.ValueProvider
import reporting.ReportSink

import gamdynamic.v1.GamAdUtils
import gamdynamic.v1.GamInterstitialAd
import gamdynamic.v1.GamRewardedAd
import gamdynamic.v1.RewardedPaidEventForwarder

import java.io.File
import java.util.ArrayList
import java.util.concurrent.Callable

import player.CatalogSnapshot
import player.CombinedTimeline
import player.SourceSnapshot
import player.TabRegistry


/**
 * Runnable that holds many small jobs in one class. type selects the job, and run() casts target
 * and argument to whatever that job needs, so pairing a type with the wrong target or argument
 * shows up as a ClassCastException only when run() executes. All three fields are fixed at
 * construction, so each instance does exactly one job.
 */
class TaskDispatcherRoles(
    val type: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (type) {
            // PrioritizedReportTask takes its order number from the shared sequence when it is
            // constructed, so its compareTo position reflects when this line ran, not when the
            // metric data was produced.
            0 -> AccessPolicy.queue.offer(
                PrioritizedReportTask(target as MetricListener, argument as ReportSink?)
            )

            // v1 banner load failure: the listener cast from target.d receives target.c as the ad
            // and a BMError that combines the NoFill status with the LoadAdError's code and
            // message.
            1 -> ((target as com.google.ads.mediation.e).d as InternalLoadListener).onAdLoadFailed(
                target.c as gamdynamic.v1.GamBannerAd,
                BMError(BMError.NoFill, (argument as LoadAdError).getCode(), (argument as LoadAdError).getMessage())
            )

            // The AdValue is converted with GamAdUtils.convertAdValue before it reaches the
            // forwarder's listener.
            2 -> (target as gamdynamic.v1.BannerPaidEventForwarder).listener.onPaidEvent(GamAdUtils.convertAdValue(argument as AdValue))

            // v1 interstitial loaded: a null ad gives null load data. Otherwise the price and the
            // response info text are read from the ad. The owner and then the load listener both
            // receive the same data.
            3 -> {
                val callback = target as GamAdLoadCallback
                val interstitialAd = argument as AdManagerInterstitialAd?
                val owner = callback.owner as GamInterstitialAd
                val data: InternalAdLoadData? = if (interstitialAd == null) {
                    null
                } else {
                    // Keep this name list and its order exactly as it is, including the repeated
                    // entry; the rewarded cases pass a different list.
                    val price = GamAdUtils.extractPrice(
                        interstitialAd,
                        arrayOf(
                            "zzc",
                            "zza",
                            "a",
                            "a",
                            "k",
                            "ae"
                        )
                    )
                    // Only the toString() text of the ResponseInfo is kept in the load data.
                    val responseInfo = interstitialAd.getResponseInfo()
                    InternalAdLoadData(price, responseInfo.toString())
                }
                // The owner is updated first, so by the time the listener's callback runs, the
                // owner it receives already holds the data.
                owner.onAdLoaded(data)
                (callback.target as InternalLoadListener).onAdLoaded(owner, data)
            }

            // v1 interstitial load failure: same BMError shape as case 1, but the listener and ad
            // are taken from the GamAdLoadCallback's target and owner.
            4 -> {
                val gamLoadCallback = target as GamAdLoadCallback
                // This local target shadows the class field of the same name for the rest of the
                // block.
                val target = gamLoadCallback.target as InternalLoadListener
                val bmError = BMError(
                    BMError.NoFill,
                    (argument as LoadAdError).getCode(),
                    (argument as LoadAdError).getMessage()
                )
                target.onAdLoadFailed(gamLoadCallback.owner as GamInterstitialAd, bmError)
            }

            5 -> (target as gamdynamic.v1.InterstitialPaidEventForwarder).listener.onPaidEvent(GamAdUtils.convertAdValue(argument as AdValue))


            // v1 rewarded load failure, following the same pattern as case 1 with GamRewardedAd as
            // the ad.
            6 -> ((target as gh0).d as InternalLoadListener).onAdLoadFailed(
                target.c as GamRewardedAd,
                BMError(BMError.NoFill, (argument as LoadAdError).getCode(), (argument as LoadAdError).getMessage())
            )

            // v1 rewarded loaded: mirrors case 3 with the rewarded name list, and a null ad again
            // yields null data for both owner and listener.
            7 -> {
                val holder = target as gh0
                val rewardedAd = argument as RewardedAd?
                val owner = holder.c as GamRewardedAd
                val data: InternalAdLoadData? = if (rewardedAd == null) {
                    null
                } else {
                    val price = GamAdUtils.extractPrice(
                        rewardedAd,
                        arrayOf(
                            "zzb",
                            "zza",
                            "b",
                            "k",
                            "ae"
                        )
                    )
                    val responseInfo = rewardedAd.getResponseInfo()
                    InternalAdLoadData(price, responseInfo.toString())
                }
                owner.onAdLoaded(data)
                (holder.d as InternalLoadListener).onAdLoaded(owner, data)
            }

            8 -> (target as RewardedPaidEventForwarder).listener.onPaidEvent(GamAdUtils.convertAdValue(argument as AdValue))

            // One-shot provide: the provider is installed as the delegate, and any handler waiting
            // on it is taken and notified.
            9 -> {
                val optional = target as DeferredProvider<Any?>
                val provider = argument as ValueProvider<Any?>
                // NOT_PROVIDED marks a provider that has not been supplied yet, so a second
                // provide on the same DeferredProvider throws IllegalStateException.
                if (optional.delegate !== DeferredProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is read and cleared, and the delegate is set, all under one lock, so
                // the handler is detached in the same step that installs the provider.
                val handler = synchronized(optional) {
                    val pending = optional.handler
                    optional.handler = null
                    optional.delegate = provider
                    pending
                }
                // handle runs after the synchronized block ends, so the handler's own work does
                // not run while the DeferredProvider's monitor is held.
                handler.handle(provider)
            }

            10 -> {
                val factory = target as DeferredFactory<Any?>
                val provider = argument as ValueProvider<Any?>
                // Providers are queued until the backing set exists, then resolved directly into it.
                synchronized(factory) {
                    if (factory.actualSet == null) {
                        factory.providers.add(provider)
                    } else {
                        // Once actualSet exists, provider.get() is called right away and still
                        // inside the lock. Before that, providers only pile up in
                        // factory.providers.
                        factory.actualSet.add(provider.get())
                    }
                }
            }

            // The callback is invoked once per item in list order, and an empty list does nothing.
            11 -> {
                val items = target as ArrayList<*>
                val callback = argument as BoosterTaskCallback
                for (item in items) {
                    callback.invoke(item)
                }
            }

            // If the log file exists, it is shared through LogFileSharer. Otherwise the user sees
            // a short Toast with a fixed message, and nothing is shared.
            13 -> {
                val file = target as File
                val context = argument as Context
                if (file.exists()) {
                    LogFileSharer.share(context, file)
                } else {
                    Toast.makeText(context, "\u6253\u5305\u65e5\u5fd7\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", Toast.LENGTH_SHORT).show()
                }
            }

            // v2 banner load failure, the same as case 1 but cast to gamdynamic.v2.GamBannerAd.
            14 -> ((target as com.google.ads.mediation.e).d as InternalLoadListener).onAdLoadFailed(
                target.c as gamdynamic.v2.GamBannerAd,
                BMError(BMError.NoFill, (argument as LoadAdError).getCode(), (argument as LoadAdError).getMessage())
            )

            // v2 banner paid event, converted with the v2 GamAdUtils rather than v1.
            15 -> (target as gamdynamic.v2.BannerPaidEventForwarder).listener.onPaidEvent(gamdynamic.v2.GamAdUtils.convertAdValue(argument as AdValue))


            // v2 interstitial load failure, matching case 4 with the v2 GamInterstitialAd as
            // owner.
            16 -> (target as GamAdLoadCallback).let {
                (it.target as InternalLoadListener).onAdLoadFailed(
                    it.owner as gamdynamic.v2.GamInterstitialAd,
                    BMError(BMError.NoFill, (argument as LoadAdError).getCode(), (argument as LoadAdError).getMessage())
                )
            }

            // v2 interstitial loaded, the same as case 3 but with v2 GamAdUtils and owner types.
            17 -> {
                val callback = target as GamAdLoadCallback
                val interstitialAd = argument as AdManagerInterstitialAd?
                val owner = callback.owner as gamdynamic.v2.GamInterstitialAd
                val data: InternalAdLoadData? = if (interstitialAd == null) {
                    null
                } else {
                    val price = gamdynamic.v2.GamAdUtils.extractPrice(
                        interstitialAd,
                        arrayOf(
                            "zzc",
                            "zza",
                            "a",
                            "a",
                            "k",
                            "ae"
                        )
                    )
                    val responseInfo = interstitialAd.getResponseInfo()
                    InternalAdLoadData(price, responseInfo.toString())
                }
                owner.onAdLoaded(data)
                (callback.target as InternalLoadListener).onAdLoaded(owner, data)
            }

            // v2 interstitial paid event, using the v2 converter.
            18 -> (target as gamdynamic.v2.InterstitialPaidEventForwarder).listener.onPaidEvent(gamdynamic.v2.GamAdUtils.convertAdValue(argument as AdValue))

            // v2 rewarded loaded, the same as case 7 but with v2 types.
            19 -> {
                val holder = target as gh0
                val rewardedAd = argument as RewardedAd?
                val owner = holder.c as gamdynamic.v2.GamRewardedAd
                val data: InternalAdLoadData? = if (rewardedAd == null) {
                    null
                } else {
                    val price = gamdynamic.v2.GamAdUtils.extractPrice(
                        rewardedAd,
                        arrayOf(
                            "zzb",
                            "zza",
                            "b",
                            "k",
                            "ae"
                        )
                    )
                    val responseInfo = rewardedAd.getResponseInfo()
                    InternalAdLoadData(price, responseInfo.toString())
                }
                owner.onAdLoaded(data)
                (holder.d as InternalLoadListener).onAdLoaded(owner, data)
            }


            // v2 rewarded load failure, the same as case 6 but with the v2 GamRewardedAd.
            20 -> ((target as gh0).d as InternalLoadListener).onAdLoadFailed(
                target.c as gamdynamic.v2.GamRewardedAd,
                BMError(BMError.NoFill, (argument as LoadAdError).getCode(), (argument as LoadAdError).getMessage())
            )

            // v2 rewarded paid event, using the v2 converter.
            21 -> (target as gamdynamic.v2.RewardedPaidEventForwarder).listener.onPaidEvent(gamdynamic.v2.GamAdUtils.convertAdValue(argument as AdValue))

            22 -> {
                // Applies a pending player state update once all acknowledged operations are handled.
                val registry = target as TabRegistry
                val update = argument as u0
                // The outstanding acknowledgement count drops by update.c first. Example: with 3
                // pending and update.c equal to 2, 1 remains, so this update only records its
                // discontinuity flags and the snapshot is not applied yet.
                registry.pendingOperationAcks -= update.c
                val pendingAcks = registry.pendingOperationAcks
                var discontinuity = true
                // A requested discontinuity is stored on the registry so it survives updates that
                // arrive while acknowledgements are still pending. A later update.e overwrites an
                // earlier reason.
                if (update.d) {
                    registry.pendingDiscontinuityReason = update.e
                    registry.pendingDiscontinuity = true
                }
                if (pendingAcks == 0) {
                    val snapshot = update.f as CatalogSnapshot
                    val timeline = snapshot.timeline
                    // A switch from a non-empty timeline to an empty one resets the masking index
                    // to -1 and the masking position to 0.
                    if (!registry.snapshot.timeline.isEmpty() && timeline.isEmpty()) {
                        registry.maskingIndex = -1
                        registry.maskingPosition = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val list = (timeline as CombinedTimeline).timelines.asList()
                        // Each sub-timeline must line up one-to-one with a source snapshot, and
                        // require throws IllegalArgumentException on a size mismatch.
                        require(list.size == registry.sourceSnapshots.size)
                        for (i in list.indices) {
                            (registry.sourceSnapshots[i] as SourceSnapshot).timeline = list[i] as MediaTimeline
                        }
                    }
                    // Unset position unless a discontinuity has to be reported.
                    var position = -9223372036854775807L
                    if (registry.pendingDiscontinuity) {
                        // No discontinuity is reported when the period stays the same and the new
                        // start equals the old position. Example: same periodId, startPosition
                        // 5000, prior position 5000.
                        if (snapshot.periodId == registry.snapshot.periodId && snapshot.startPosition == registry.snapshot.position) {
                            discontinuity = false
                        }
                        if (discontinuity) {
                            // For a content period in a non-empty timeline, the reported position
                            // is startPosition plus the period's positionOffset, for example 2000
                            // + 500 = 2500. Ad periods and empty timelines use startPosition
                            // unchanged.
                            if (!timeline.isEmpty() && !snapshot.periodId.isAd()) {
                                val periodId = snapshot.periodId
                                val startPosition = snapshot.startPosition
                                val period = registry.period
                                // getPeriod fills the reused registry.period object, whose
                                // positionOffset is read on the next line.
                                timeline.getPeriod(periodId.uid, period)
                                position = startPosition + period.positionOffset
                            } else {
                                position = snapshot.startPosition
                            }
                        }
                    } else {
                        discontinuity = false
                    }
                    // The pending flag is cleared whether or not a discontinuity was reported, so
                    // the next update starts without it.
                    registry.pendingDiscontinuity = false
                    // The new snapshot goes to updateSnapshot together with the discontinuity
                    // decision, the remembered reason and the computed position.
                    registry.updateSnapshot(snapshot, 1, discontinuity, registry.pendingDiscontinuityReason, position, -1, false)
                }
            }

            // The player view and a possibly null bitmap are passed to PlayerView.a.
            23 -> PlayerView.a(target as PlayerView, argument as Bitmap?)

            24 -> {
                val threadConfig = target as ThreadConfig
                val runnable = argument as Runnable

                // Priority and StrictMode policy are set on the current thread before
                // runnable.run(), and they stay in effect on this thread afterwards because
                // nothing here restores them.
                Process.setThreadPriority(threadConfig.priority)
                val threadPolicy = threadConfig.threadPolicy
                // A null threadPolicy leaves the thread's existing StrictMode policy in place.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }

                runnable.run()
            }

            // The callable's result, or any Exception it throws, is stored in the holder reached
            // through SwitchableHolder.target. Throwables that are not Exceptions are not caught
            // and propagate out of run().
            25 -> {
                val callable = target as Callable<*>
                val result = (argument as SwitchableHolder).target as TaskResultHolder<Any?>
                try {
                    result.setResult(callable.call())
                } catch (e: Exception) {
                    result.setError(e)
                }
            }

            // v3 banner load failure, the same as case 1 but with the v3 GamBannerAd.
            26 -> ((target as com.google.ads.mediation.e).d as InternalLoadListener).onAdLoadFailed(
                target.c as gamdynamic.v3.GamBannerAd,
                BMError(BMError.NoFill, (argument as LoadAdError).getCode(), (argument as LoadAdError).getMessage())
            )

            // v3 banner paid event, using the v3 converter.
            27 -> (target as gamdynamic.v3.BannerPaidEventForwarder).listener.onPaidEvent(gamdynamic.v3.GamAdUtils.convertAdValue(argument as AdValue))

            // v3 interstitial loaded, the same as case 3 but with v3 GamAdUtils and owner types.
            28 -> {
                val callback = target as GamAdLoadCallback
                val interstitialAd = argument as AdManagerInterstitialAd?
                val owner = callback.owner as gamdynamic.v3.GamInterstitialAd
                val data: InternalAdLoadData? = if (interstitialAd == null) {
                    null
                } else {
                    val price = gamdynamic.v3.GamAdUtils.extractPrice(
                        interstitialAd,
                        arrayOf(
                            "zzc",
                            "zza",
                            "a",
                            "a",
                            "k",
                            "ae"
                        )
                    )
                    val responseInfo = interstitialAd.getResponseInfo()
                    InternalAdLoadData(price, responseInfo.toString())
                }
                owner.onAdLoaded(data)
                (callback.target as InternalLoadListener).onAdLoaded(owner, data)
            }

            else -> {
                // Every type not listed above lands here, including 12 and any value above 28, and
                // is treated as a v3 interstitial load failure. A mismatched target therefore
                // surfaces as a ClassCastException.
                val gamLoadCallback = target as GamAdLoadCallback
                val target = gamLoadCallback.target as InternalLoadListener
                val bmError = BMError(
                    BMError.NoFill,
                    (argument as LoadAdError).getCode(),
                    (argument as LoadAdError).getMessage()
                )
                target.onAdLoadFailed(gamLoadCallback.owner as gamdynamic.v3.GamInterstitialAd, bmError)
            }
        }
    }
}
