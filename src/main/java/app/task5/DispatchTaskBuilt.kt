package app.task5

import android.app.Activity
import android.os.Handler
import app.access.AccessConfigProvider
import app.dispatch6.EventNotifyManager
import app.feedback.FeedbackUploadTracker
import app.format.AigcToastUtil
import toast.ToastType
import app.toast.LoadingToast
import com.obsator.LoginActivity
import com.obsator.page.feedback.FeedbackActivity
import com.obsator.page.motivate.MyBoostTimeActivity
import com.obsator.view.HorizontalMultiFunctionListView
import java.util.Locale

/**
 * Runs one of several deferred actions, selected by [type], on [task] with [data].
 */
class DispatchTask(val type: Int, val task: Any?, val data: Any?) : Runnable {

    /**
     * type picks which casts apply to task and data. The kinds nothing builds stand in
     * DispatchTaskRoles (out of the build).
     */
    override fun run() {
        when (type) {
            5 -> {
                (task as HorizontalMultiFunctionListView).run {
                    val tools = data as List<Nothing>
                    // The width is read when this runs, so it reflects the current layout.
                    val width = recyclerView.width
                    adapter.tools = tools
                    adapter.maxWidth = width
                    adapter.fixedWidth = itemSize
                    // This is a full rebind, because the items, the width and the item size can
                    // all change together.
                    adapter.notifyDataSetChanged()
                }
            }

            14 -> {
                (task as FeedbackUploadTracker).run {
                    val callback = data as (FeedbackActivity) -> Unit
                    (activityRef.get() as FeedbackActivity?)?.takeIf {
                        // The callback runs only on a live activity that still has the
                        // destroyCount recorded at start and is still sending.
                        !it.isFinishing &&
                                !it.isDestroyed &&
                                it.destroyCount == startTime &&
                                it.sending
                    }?.let(callback::invoke)
                }
            }
            15 -> {
                (task as FeedbackActivity).run {
                    (data as FeedbackUploadTracker).run {
                        // A tracker left over from an earlier activity instance changes nothing
                        // here.
                        if (!isDestroyed && destroyCount == startTime) {
                            draft = ""
                            typeGroup.clearCheck()
                            contentInput.text?.clear()
                            contactInput.text?.clear()
                            updateSubmitState()
                            finish()
                        }
                    }
                }
            }
            17 -> {
                val activity: Activity = task as LoginActivity
                val msg = data as String
                // The loading toast is always dismissed, but the failure toast is shown only on a
                // live activity.
                LoadingToast.dismiss()
                if (!activity.isFinishing && !activity.isDestroyed) {
                    AigcToastUtil.showToast(activity, msg, ToastType.Failed)
                }
            }
            19 -> {
                (task as AccessConfigProvider).run {
                    val locale = data as Locale
                    // A locale failure is logged and dropped, not rethrown.
                    try {
                        localeNames.update(
                            locale,
                            Locale.getDefault()
                        )
                    } catch (e: Exception) {
                        AccessConfigProvider.log.logThrowable(5, "load user display country failed", e)
                    }
                }
            }
            28 -> MyBoostTimeActivity.updateCountdown((task as MyBoostTimeActivity), data as kotlin.jvm.internal.Ref.IntRef)
        }
    }
}
