/*
 * Sends feedback in the background. It waits for the feedback SDK to be ready, collects log paths,
 * arms the send timeout on the main thread, then hands the joined text and the logs to
 * FeedbackSender with an upload tracker. The activity hears of any ordinary exception through
 * onSendFailed, while cancellation is rethrown rather than reported as a failure.
 */
package app.feedback

import android.content.Context
import com.google.android.gms.internal.measurement.e5_2
import com.dallevex.mtp.feedback.FeedbackSender
import com.obsator.page.feedback.FeedbackActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.concurrent.CancellationException

// 收集日志后通过反馈 SDK 发送
class SendFeedbackCoroutine(
    private val activity: FeedbackActivity,
    private val context: Context,
    private val appId: String,
    private val description: String,
    private val contact: String,
    private val launchTime: Long,
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            val ready = FeedbackActivity.waitForReady(activity)
            // A false ready result ends the run after reporting the SDK unavailable on the main
            // thread, and no logs are gathered.
            if (!ready) {
                withContext(Dispatchers.Main) {
                    FeedbackSdkCoroutine(activity, 0).run()
                }
                return
            }
            // Cancellation is checked before and after log collection, whose start and end times
            // go to the tracker.
            scope.coroutineContext.ensureActive()
            val startTime = System.currentTimeMillis()
            val logPaths = e5_2.o(context, ArrayList<String>())
            scope.coroutineContext.ensureActive()
            val endTime = System.currentTimeMillis()
            withContext(Dispatchers.Main) {
                FeedbackSdkCoroutine(activity, 1).run()
            }
            val feedbackSender = FeedbackSender.INSTANCE
            // Example: description "lag" and contact "x" give the three lines pz_, lag and x.
            val finalDesc = "pz_\n$description\n$contact"
            val tracker = FeedbackUploadTracker(activity, launchTime, startTime, endTime)
            feedbackSender.sendFeedback(appId, finalDesc, logPaths, tracker)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            activity.logger.logErrorWithStack("Error in sendFeedback background task", e)
            withContext(Dispatchers.Main) {
                activity.onSendFailed(e.message ?: "Processing error")
            }
        }
    }
}
