/*
 * Runs one main-thread step of sending feedback: kind 0 reports the SDK as unavailable, and other
 * kinds arm a 60-second send timeout.
 */
package app.feedback

import com.obsator.R
import com.obsator.page.feedback.FeedbackActivity

// 在主线程执行: kind 0 提示反馈 SDK 不可用; 其他启动 60 秒发送超时计时
class FeedbackSdkCoroutine(
    private val activity: FeedbackActivity,
    private val kind: Int,
) {

    fun run() {
        when (kind) {
            0 -> activity.onSendFailed(activity.getString(R.string.file_processing_error, "Feedback SDK unavailable"))
            else -> {
                // The earlier stored runnable is cleared before this one takes its place in
                // pendingRunnable.
                activity.clearPendingRunnable()
                val timeoutTask = FeedbackTimeoutTask(activity, 1)
                activity.mainHandler.postDelayed(timeoutTask, 60000L)
                activity.pendingRunnable = timeoutTask
            }
        }
    }
}
