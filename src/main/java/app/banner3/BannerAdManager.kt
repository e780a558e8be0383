package app.banner3

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.view.Window
import app.log.VerificationLogger
import banner.BannerLoadResult
import adcallback.StateHolder
import ads.banner.AdProvider
import ads.banner.RetryStrategy
import com.obsator.swtich.SwitchConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * A config-gated banner. Refresh signals drive BannerEligibilityJob, which creates or releases the
 * delegate ad. Every public call except isAdReady() must be on the main thread.
 */
class BannerAdManager(
    context: Context,
    adUnitId: String,
    @JvmField val scene: String,
    val placement: String,
    val retryStrategy: RetryStrategy,
) : AdProvider {
    internal val applicationContext: Context = context.applicationContext
    /**
     * Trimmed once here. The eligibility job trims again before creating the ad.
     */
    @JvmField val adUnitId: String = adUnitId.trim()
    @JvmField val log: VerificationLogger = VerificationLogger("BannerAdConfigLog")
    /**
     * Main.immediate keeps the eligibility loop on the main thread, in line with the main-thread
     * checks. SupervisorJob stops one failing child from cancelling the others.
     */
    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Only the latest trigger is kept, so a slow round is followed by at most one more.
     */
    @JvmField val refreshChannel: Channel<String> = Channel(Channel.CONFLATED)

    /** Backing state flow for ad readiness tracking. */
    @JvmField val readyState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Read-only public view of ad readiness state. */
    val readyFlow: StateFlow<Boolean> = readyState.asStateFlow()

    override fun getAdInfo(): StateFlow<Boolean> = readyFlow

    internal var adDelegate: AdProvider? = null
    internal var retryJob: Job? = null
    internal var adSize: StateHolder? = null
    private var observing = false
    internal var destroyed = false
    internal var configState: BannerLoadResult? = null
    internal var retryRound: Long = 0L
    /** The last (raw config, country, version code) read; an unchanged input logs briefly. */
    internal var lastConfigInput: Triple<String?, String?, Int>? = null
    internal val configParser = BannerConfigParser()
    internal val parseContext: Json = Json { ignoreUnknownKeys = true }

    private val observer = BannerConfigObserver(this)

    private fun assertMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "BannerAd must be operated on the main thread"
        }
    }

    override fun showIn(container: ViewGroup) {
        assertMainThread()
        adDelegate?.showIn(container)
    }

    override fun showAd(container: ViewGroup, window: Window?): Boolean {
        assertMainThread()
        // The VIP gate also releases the ad as a side effect.
        if (destroyed || checkVipGate("show")) {
            return false
        }
        return adDelegate?.showAd(container, window) == true
    }

    override fun isAdReady(): Boolean {
        // This has no main-thread check and no release. It only reads state.
        if (destroyed || com.google.android.gms.internal.play_billing.s1_2.c?.shouldSuppressForcedAd() == true) {
            return false
        }
        return adDelegate?.isAdReady() == true
    }

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    /**
     * Initiates the ad load flow (idempotent — subsequent calls are ignored):
     *
     * 1. Registers the config listener with [SwitchManager].
     * 2. Starts observing the VIP repository when it is available.
     * 3. Launches the eligibility loop.
     * 4. Sends an initial refresh signal to kick off the first evaluation.
     *
     * Must be called on the main thread.
     */
    override fun load() {
        assertMainThread()
        // A destroyed manager cannot be reloaded, and observing prevents registering the listener
        // twice.
        if (destroyed || observing) {
            log.logRaw(
                3,
                "banner config load ignored, adUnitId[" + adUnitId + "], destroyed[" + destroyed + "], observing[" + observing + "]",
            )
            return
        }
        // observing also tells destroy() whether the listener needs to be removed.
        observing = true
        SwitchConfig.listeners.add(observer)
        val vipRepo = com.google.android.gms.internal.play_billing.s1_2.c
        // Without the repository, checkVipGate() always returns false.
        if (vipRepo == null) {
            log.logRaw(
                5,
                "banner VIP repository unavailable, adUnitId[" + adUnitId + "], scene[" + scene + "], use existing non-VIP ad policy",
            )
        } else {
            scope.launch { vipRepo.defaultState.collect(BannerStateCollector(this@BannerAdManager, 1)) }
        }
        log.logRaw(
            4,
            "banner config observe start, key[banner], adUnitId[" + adUnitId + "], scene[" + scene + "]",
        )
        scope.launch { BannerEligibilityJob(this@BannerAdManager).run() }
        // A conflated trySend always keeps the latest signal, so this first round is never
        // dropped.
        refreshChannel.trySend("initial_cache")
    }

    /**
     * Permanently tears down this manager and releases all resources:
     *
     * 1. Marks [destroyed] so later loads, shows and eligibility rounds stop.
     * 2. Unregisters the config listener from [SwitchManager].
     * 3. Closes the refresh channel.
     * 4. Cancels the coroutine scope and any in-flight retry job.
     * 5. Destroys the underlying [AdProvider].
     *
     * Must be called on the main thread.
     */
    override fun destroy() {
        assertMainThread()
        if (destroyed) {
            return
        }
        // This is set first. The eligibility loop checks it after its IO call.
        destroyed = true
        val observingNow = observing
        val hasAd = adDelegate != null
        val message = "banner config destroy, adUnitId[" + adUnitId + "], scene[" + scene + "], observing[" + observingNow + "], hasAd[" + hasAd + "]"
        log.logRaw(4, message)
        if (observing) {
            SwitchConfig.listeners.remove(observer)
        }
        // Closing the channel ends the loop's iteration, and cancel stops it if it is suspended
        // elsewhere.
        refreshChannel.close()
        scope.cancel()
        // The retry job lives in scope, so it is already cancelled here. This call clears the
        // delegate and resets readiness.
        releaseAd()
        adSize = null
    }

    /**
     * Cancels any in-flight retry, destroys the ad delegate, and emits `false` through
     * [readyFlow] so observers know the ad is no longer available.
     */
    internal fun releaseAd() {
        retryJob?.cancel(null)
        retryJob = null
        val released = adDelegate
        // The field is cleared before destroy(), so any call made during destroy() sees no ad.
        adDelegate = null
        released?.destroy()
        if (released != null) {
            log.logRaw(
                4,
                "banner ad released, adUnitId[" + adUnitId + "], scene[" + scene + "], ready[false], retries[cancelled]",
            )
        }
        // This is always set, even without a delegate, so observers get false after every release.
        readyState.value = false
    }

    /** Asks for one more eligibility round (BannerStateCollector on a VIP session change). */
    fun trigger(reason: String) {
        refreshChannel.trySend(reason)
    }

        /** Releases the ad and returns true while the user is VIP. */
    fun checkVipGate(trigger: String): Boolean {
        // A missing repository counts as non-VIP.
        if (com.google.android.gms.internal.play_billing.s1_2.c?.shouldSuppressForcedAd() != true) {
            return false
        }
        log.logRaw(
            4,
            "banner VIP gate, adUnitId[" + adUnitId + "], scene[" + scene + "], trigger[" + trigger + "], result[VIP_SUPPRESSED], action[" + (if (adDelegate == null) "skip_load" else "release_ad") + "], fallback[business_banner]",
        )
        releaseAd()
        return true
    }
}
