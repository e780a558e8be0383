package app.booster.task2

import app.boost2.BoostRewardRetryManager
import app.menu.ScopeHost
import ads.banner.BannerRetryAd
import ads.banner.RetryPhase
import com.obsator.page.motivate.MyBoostTimeActivity
import com.obsator.page.booster.BoosterFragment
import android.view.ViewGroup
import android.content.Context
import app.item.ComponentFactory
import app.launch.TaskLambda
import app.minigame.MiniGameRuntime

/**
 * Runs one of several unrelated jobs picked by taskId, with target cast to the type that job
 * needs; a wrong target type throws ClassCastException. Any unlisted taskId treats target as a
 * Throwable and rethrows it wrapped.
 */
class TaskRunnable(val target: Any?, val taskId: Int) : Runnable {

	override fun run() {
		when (taskId) {
			2 -> {
				val transaction = target as ComponentFactory
				transaction.invoke()
				return
			}
			3 -> {
				@Suppress("UNCHECKED_CAST")
				val callback = target as (Boolean, String) -> Unit
				// The clear asked for before the SDK init is kept as a flag for the init to act on.
				// A missing context or any failure in the write yields false. The outcome is
				// always delivered on the main thread.
				val gateOpened = runCatching {
					val context = MiniGameRuntime.appContext
					context?.getSharedPreferences("mini_game_deferred_auth", Context.MODE_PRIVATE)
						?.edit()
						?.putBoolean("clear_pending", true)
						?.commit()
						?: false
				}.getOrDefault(false)
				MiniGameRuntime.runOnMainThread { callback(gateOpened, "") }
				return
			}
			5 -> {
				val lambda = target as TaskLambda
				lambda.invoke()
				return
			}
			0 -> {
				val fragment = target as BoosterFragment
				val params = fragment.networkErrorBanner.layoutParams
				val marginLayoutParams = params as? ViewGroup.MarginLayoutParams
				val marginTop = marginLayoutParams?.topMargin ?: 0
				val marginBottom = marginLayoutParams?.bottomMargin ?: 0
				
				// 计算需要留出的上边距 = 内容高度 + marginTop
				val topMargin = fragment.networkErrorBanner.height + marginTop
				
				fragment.logger.logRaw(3, "updateNetworkErrorBanner: swipeRefreshLayout.topMargin=$topMargin (内容高度=${fragment.networkErrorBanner.height}, marginTop=$marginTop, marginBottom=$marginBottom)")
				
				val layoutParams = fragment.swipeRefreshLayout.layoutParams
				val swipeParams = layoutParams as? ViewGroup.MarginLayoutParams
				if (swipeParams != null) {
					swipeParams.topMargin = topMargin
					// Reassigning layoutParams makes the view request a new layout; changing the
					// margin field alone would not. Params that are not MarginLayoutParams are
					// left unchanged.
					fragment.swipeRefreshLayout.layoutParams = swipeParams
				}
				return
			}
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
