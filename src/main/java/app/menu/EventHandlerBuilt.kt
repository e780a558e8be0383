package app.menu

import android.view.WindowManager
import app.boost.dialog.AdLoadFailDialog
import app.boosttime.RetryCallback
import app.dfm.MiniGameRuntimeHolder
import app.reward.RewardAdHelper
import com.obsator.page.motivate.MyBoostTimeActivity
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.AdError
import app.settings.DebugCallback
import com.obsator.page.settings.DebugActivity

/**
 * Each kind casts target, first and second to different types, so callers must pair the kind with
 * matching arguments.
 */
class EventHandler(val target: Any, val kind: Int) : (Any?, Any?) -> Any {
    constructor(target: Any, ignored: Int, kind: Int) : this(target, kind)

    override fun invoke(first: Any?, second: Any?): Any {
        var shownDialog: AdLoadFailDialog? = null
        when (kind) {
            3 -> {
                val activity = target as MyBoostTimeActivity
                val error = first as AdError?
                val info = second as ATAdInfo?
                val finishing = activity.isFinishing
                val logger = activity.logger
                // A callback arriving after the screen closes is dropped before any state is
                // touched.
                if (finishing || activity.isDestroyed) {
                    logger.logRaw(5, "drop reward ad fail callback: activity is finishing/destroyed")
                    return Unit
                }
                // Without an error, consume the pending flag instead of checking the error code.
                val contains = if (error != null) {
                    val code = error.code
                    val trimmed = if (code != null) {
                        code.toString().trim()
                    } else null
                    // A null code is looked up as an empty string.
                    val normalized = trimmed ?: ""
                    RewardAdHelper.NO_RETRY_CODES.contains(normalized)
                } else {
                    val pending = RewardAdHelper.pendingStop
                    // The flag is read and reset in one step, so one pending stop affects only one
                    // callback.
                    RewardAdHelper.pendingStop = false
                    pending
                }
                // For these cases the reward is granted without showing a failure dialog.
                if (contains) {
                    logger.logRaw(5, "reward ad fail (advertiser no fill), grant immediately")
                    activity.scheduleNoFillGrant()
                    return Unit
                }
                activity.setWatchAdsLoading(0L, false)
                logger.logRaw(5, "reward ad play fail")
                // The state is checked again after loading is turned off, before any dialog is
                // created.
                if (activity.isFinishing || activity.isDestroyed) {
                    logger.logRaw(5, "skip ad load fail dialog: activity is finishing/destroyed")
                    return Unit
                }
                // The previous dialog is dismissed and cleared first, so at most one dialog is
                // held.
                val dialog = activity.dialog
                dialog?.dismiss()
                activity.dialog = null
                val retryCallback = RetryCallback(activity, 5)
                if (!activity.isFinishing && !activity.isDestroyed) {
                    try {
                        val failDialog = AdLoadFailDialog(activity, retryCallback)
                        failDialog.show()
                        shownDialog = failDialog
                    } catch (e: WindowManager.BadTokenException) {
                        AdLoadFailDialog.LOG.logFormatted(5, "show failed: {}", e.message)
                    }
                } else {
                    val skippedMessage = "show skipped: host not ready, isFinishing=" + activity.isFinishing + ", isDestroyed=" + activity.isDestroyed
                    AdLoadFailDialog.LOG.logRaw(5, skippedMessage)
                }
                // This stays null when showing failed or was skipped.
                activity.dialog = shownDialog
                return Unit
            }
            9 -> {
                val activity = target as DebugActivity
                val booleanValue = first as Boolean
                val message = second as String?
                if (!booleanValue) {
                    activity.appendLog("动态模块下载失败: $message")
                    return Unit
                }
                val runtime = MiniGameRuntimeHolder.getRuntime()
                // Without a runtime nothing starts. attach must run before start.
                if (runtime == null) {
                    activity.appendLog("SUD 运行框架不可用")
                    return Unit
                }
                val application = activity.application
                runtime.attach(application)
                runtime.start(activity, DebugCallback(activity, 1))
                return Unit
            }
        }
        throw IllegalArgumentException("EventHandler kind $kind")
    }
}
