/*
 * Runnable posted on the activity's handler: kind 0 releases the submit button's pressed state,
 * and other kinds act as the 60-second send timeout.
 */
package app.feedback

import com.obsator.R
import com.obsator.page.feedback.FeedbackActivity

// kind 0: 取消提交按钮的按下态; 其他: 发送超时后恢复界面
class FeedbackTimeoutTask(
    private val activity: FeedbackActivity,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> activity.submitButton.isPressed = false
            else -> {
                // Checking sending makes a timeout that fires after the send has ended do nothing.
                if (activity.sending) {
                    activity.logger.logError("sendFeedback timeout after 60000ms, recovering UI")
                    activity.onSendFailed(activity.getString(R.string.file_processing_error, "send timeout"))
                }
            }
        }
    }
}
