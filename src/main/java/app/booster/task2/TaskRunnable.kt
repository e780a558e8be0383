package app.booster.task2

import app.boost2.BoostRewardRetryManager
import app.menu.ScopeHost
import ads.banner.BannerRetryAd
import ads.banner.RetryPhase
import com.obsator.page.motivate.MyBoostTimeActivity

/**
 * Runs one of several unrelated jobs picked by taskId, with target cast to the type that job
 * needs; a wrong target type throws ClassCastException. Any unlisted taskId treats target as a
 * Throwable and rethrows it wrapped.
 */
class TaskRunnable(val target: Any?, val taskId: Int) : Runnable {

	override fun run() {
		when (taskId) {
			6 -> {
				val holder = target as ScopeHost
				val mode = holder.actionMode
				if (mode != null) {
					mode.finish()
				}
				return
			}
			22 -> {
				val current = target as BannerRetryAd
				// Both retry handles are cleared first. A load is retried only when the banner is
				// not destroyed, the ad is not ready, and the state is WAITING.
				current.retryJob = null
				val ad = current.ad
				current.startTimeMillis = null
				if (!current.destroyed && !ad.isAdReady()) {
					val tracker = current.retryState
					if (tracker.state == RetryPhase.WAITING) {
						tracker.state = RetryPhase.LOADING
						val attempts = tracker.retryIndex
						// Saturates at Int.MAX_VALUE instead of wrapping to a negative count.
						if (attempts < Int.MAX_VALUE) {
							tracker.retryIndex = attempts + 1
						}
						val logger = current.logger
						logger.logRaw(4, "banner retry load, adUnitId[" + current.adUnitId + "]")
						ad.load()
					}
				}
				return
			}
			24 -> {
				val helper = target as MyBoostTimeActivity
				helper.noFillGrantTask = null
				// Nothing is enqueued once the activity is finishing or destroyed.
				if (!helper.isFinishing && !helper.isDestroyed) {
					val rewardId = java.util.UUID.randomUUID().toString()
					helper.logger.logFormatted(4, "advertiser no fill, enqueue rewardId={}", rewardId)
					BoostRewardRetryManager.enqueueReward(helper, rewardId)
					helper.setWatchAdsLoading(0L, false)
				}
				return
			}
			else -> {
				val throwable = target as Throwable
				throw RuntimeException(throwable)
			}
		}
	}
}
