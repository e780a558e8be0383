/*
 * Decides, when the home screen becomes visible, whether to show a trial gift dialog or a
 * low-quota dialog, with at most one dialog per call. It waits for a settled session, and when
 * reward ads are enabled it rechecks the gift, showing it and returning if the activity is resumed
 * and the gift passes isGiftUsable. Otherwise it falls through to the low-quota path: session
 * policy, once-per-day guards, a duration reused or fetched, a recommendation, then a re-check of
 * activity, version and session before showing. Cancellation is logged and rethrown; other
 * exceptions are logged and swallowed.
 */
package app.vip

import androidx.activity.ComponentActivity
import app.boost2.BoostQuotaPrefs
import app.maintab.MainTabLazyProvider
import app.report.BannerSource
import app.reward.RewardAdHelper
import kotlinx.coroutines.CancellationException

internal class VipHomePromptCheck(
    private val repository: VIPStateRepository,
    private val activity: ComponentActivity,
    private val mainTab: MainTabLazyProvider,
) {
    suspend fun checkOnHomeVisible() {
        try {
            // A null session means it did not settle within 1500 ms; it is logged as "unsettled"
            // and awaited again before the low-quota path.
            val session: VipMemberState? = repository.awaitSettledSession(timeoutMs = 1500L)
            // Version snapshot taken before any further suspension and passed to the gift dialog
            // as expectedVersion.
            val version = repository.version
            val logger = VipDailyPromptCoordinator.logger
            val sessionDesc = session?.let { VipDailyPromptCoordinator.describeState(it) } ?: "unsettled"
            logger.logInfo("session=$sessionDesc version=$version")
            // Set only if the gift path fetched a duration, so the low-quota path can reuse it
            // instead of fetching again.
            var fetchedDuration: Int? = null
            val rewardOpen = RewardAdHelper.isEnabled()
            VipDailyPromptCoordinator.logger.logInfo("rewardAdOpen: $rewardOpen")
            // With reward ads disabled the whole gift path is skipped and control goes straight to
            // the low-quota check.
            if (!rewardOpen) {
                VipDailyPromptCoordinator.logger.logInfo("gift_skip reason=reward_ad_closed")
            } else {
            when (val giftResult = VipDailyPromptCoordinator.recheckGiftAfterSettle(activity)) {
                is GiftUnavailable -> {
                    // GiftUnavailable ends the entire check, so no low-quota dialog is shown
                    // either.
                    VipDailyPromptCoordinator.logger.logInfo("gift_skip reason=open_app_pending_skip_low_quota")
                    return
                }

                else -> {
                    // Only a Hit yields a gift; any other result leaves it null and falls through
                    // to low quota.
                    val gift = (giftResult as? Hit)?.gift
                    if (gift == null) {
                        VipDailyPromptCoordinator.logger.logInfo("gift_skip reason=no_usable_gift")
                    } else {
                    VipDailyPromptCoordinator.logger.logInfo(
                        "gift_candidate gift_id=${gift.giftId} duration_seconds=${gift.durationSeconds} remaining_seconds=${gift.remainingSeconds}",
                    )
                    // SDK duration is clamped to the non-negative Int range
                    fetchedDuration = VipDailyPromptCoordinator.awaitFetchDuration(5000L)
                        ?.coerceIn(0L, Int.MAX_VALUE.toLong())?.toInt()
                    // After the clamp a negative SDK value becomes 0 and one above Int.MAX_VALUE
                    // becomes 2147483647; null stays null and reaches isGiftUsable as is.
                    val durationSeconds = fetchedDuration
                    val valid = TrialGiftStore.isGiftUsable(gift, durationSeconds)
                    VipDailyPromptCoordinator.logger.logInfo(
                        "gift_check valid=$valid sdk_seconds=$durationSeconds remaining_seconds=${gift.remainingSeconds}",
                    )
                    // Showing the gift returns at once, which keeps the low-quota dialog from also
                    // appearing in this call.
                    if (VipDailyPromptCoordinator.isActivityResumed(activity) && valid) {
                        VipDailyPromptCoordinator.showTrialGiftDialog(
                            activity = activity,
                            gift = gift,
                            durationSeconds = durationSeconds,
                            banner = mainTab() as BannerSource,
                            repository = repository,
                            expectedVersion = version,
                        )
                        return
                    }
                    // When the gift is not shown, the reasons are logged and control continues to
                    // the low-quota path; both logs can fire.
                    if (!VipDailyPromptCoordinator.isActivityResumed(activity)) {
                        VipDailyPromptCoordinator.logger.logInfo("gift_skip reason=host_not_ready")
                    }
                    // A zero duration stays in fetchedDuration, so the low-quota path below reuses
                    // 0 rather than fetching again.
                    if (durationSeconds == 0) {
                        VipDailyPromptCoordinator.logger.logInfo(
                            "gift_skip reason=sdk_zero_retry_next_foreground gift_id=${gift.giftId}",
                        )
                    }
                    }
                }
            }
            }
            // Awaited again only if the first wait failed; the result is non-null for the policy
            // checks below.
            val resolvedSession = session ?: repository.awaitSettledSessionWithCap()
            // Fresh snapshot, because the gift path may have suspended; compared again after the
            // recommendation fetch.
            val lowQuotaVersion = repository.version
            VipDailyPromptCoordinator.logger.logInfo(
                "low_quota session=${VipDailyPromptCoordinator.describeState(resolvedSession)} version=$lowQuotaVersion",
            )
            // Allowed for LoginSession, or for SignedIn that is not refreshing and whose
            // entitlement is InactiveResult; for example SignedIn with isRefreshing=true is
            // refused even when inactive, and every other state is refused.
            val allowLowQuota = when {
                resolvedSession == VipMemberState.LoginSession -> true
                resolvedSession is SignedIn && !resolvedSession.isRefreshing -> {
                    resolvedSession.entitlement is InactiveResult
                }
                else -> false
            }
            if (!allowLowQuota) {
                VipDailyPromptCoordinator.logger.logInfo(
                    "low_quota_skip reason=policy session=${VipDailyPromptCoordinator.describeState(resolvedSession)}",
                )
                return
            }
            // Once-per-day guards: a low-quota dialog or a trial gift already shown today
            // suppresses this prompt.
            if (BoostQuotaPrefs.hasShownLowQuotaDialogToday(activity)) {
                VipDailyPromptCoordinator.logger.logInfo("low_quota_skip reason=already_shown_today")
                return
            }
            if (TrialGiftPrefs.isTrialGiftShownToday(activity)) {
                // The stored show time is read only for the log and is 0 when the key is absent.
                val shownAt = TrialGiftPrefs.getPopupPrefs(activity).getLong("trial_gift_shown_at", 0L)
                VipDailyPromptCoordinator.logger.logInfo("low_quota_skip reason=gift_shown_today gift_shown_at=$shownAt")
                return
            }
            // A value from the gift path, including 0, is kept as is; only when it is null is a
            // second fetch made, clamped the same way, and if that is null too the check ends.
            val durationSeconds: Int = fetchedDuration
                ?: VipDailyPromptCoordinator.awaitFetchDuration(3000L)
                    ?.coerceIn(0L, Int.MAX_VALUE.toLong())?.toInt()
                ?: run {
                    VipDailyPromptCoordinator.logger.logInfo("low_quota_skip reason=duration_unavailable")
                    return
                }
            // Cancellation is rethrown so the coroutine stops; any other failure is logged and
            // replaced by NoRecommendation, which then fails the Available cast below.
            val recommendation = try {
                repository.getRecommendation(VIPRecommendationRequest(LaunchTarget.DAILY_POPUP))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                VipReportHelper.logFormatted("VIPDailyPromptCoordinator", "getRecommendation failed: {}", e.message.orEmpty(), e)
                NoRecommendation
            }
            VipDailyPromptCoordinator.logger.logInfo(
                "low_quota recommendation=" + recommendation::class.java.simpleName,
            )
            // getRecommendation suspended, so the activity state, version, default state and the
            // daily flag are checked again; any change abandons the prompt.
            if (!VipDailyPromptCoordinator.isActivityResumed(activity)
                || repository.version != lowQuotaVersion
                || repository.defaultState.value != resolvedSession
                || BoostQuotaPrefs.hasShownLowQuotaDialogToday(activity)
            ) {
                // The log re-reads each value, so it reflects the state at logging time.
                VipDailyPromptCoordinator.logger.logInfo(
                    "low_quota_skip reason=state_changed host_ready=${VipDailyPromptCoordinator.isActivityResumed(activity)} version=${repository.version} expected_version=$lowQuotaVersion session_unchanged=${repository.defaultState.value == resolvedSession} shown_today=${BoostQuotaPrefs.hasShownLowQuotaDialogToday(activity)}",
                )
                return
            }
            val available = recommendation as? Available
            if (available == null) {
                VipDailyPromptCoordinator.logger.logInfo("low_quota_skip reason=recommendation_unavailable")
                return
            }
            // rewardOpen was read once at the start and is not re-read here.
            if (available.target == RecommendationTarget.REWARDED_AD && !rewardOpen) {
                VipDailyPromptCoordinator.logger.logInfo("low_quota_skip reason=reward_ad_closed target=${available.target}")
                return
            }
            // Yields the threshold used below and a source label that is only logged.
            val (thresholdSeconds, thresholdSource) = VipDailyPromptCoordinator.resolveLowQuotaThreshold(
                available.thresholdSeconds,
            )
            VipDailyPromptCoordinator.logger.logInfo(
                "low_quota duration=$durationSeconds threshold=$thresholdSeconds threshold_source=$thresholdSource target=${available.target}",
            )
            // The dialog needs a duration strictly below the threshold: duration 300 with
            // threshold 300 is skipped, while 299 is shown.
            if (durationSeconds >= thresholdSeconds) {
                VipDailyPromptCoordinator.logger.logInfo(
                    "low_quota_skip reason=duration_not_below_threshold duration=$durationSeconds threshold=$thresholdSeconds",
                )
                return
            }
            VipDailyPromptCoordinator.showLowQuotaDialog(
                activity = activity,
                target = available.target,
                durationSeconds = durationSeconds,
                banner = mainTab() as BannerSource,
                repository = repository,
                sessionSnapshot = resolvedSession,
                expectedVersion = lowQuotaVersion,
            )
        } catch (e: CancellationException) {
            // A failing mainTab() cast to BannerSource lands in the generic catch below and is
            // only logged.
            VipDailyPromptCoordinator.logger.logCancelled()
            throw e
        } catch (e: Exception) {
            VipReportHelper.logFormatted("VIPDailyPromptCoordinator", "checkOnHomeVisible failed: {}", e.message.orEmpty(), e)
        }
    }
}
