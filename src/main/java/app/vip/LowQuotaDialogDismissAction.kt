/*
 * Logs the low-quota dialog's dismissal with its target and duration, then cancels the job in
 * dismissJob and removes the observer in lifecycleObserver from the activity's lifecycle.
 */
package app.vip

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleObserver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

// 低额度弹窗关闭时取消关联任务并移除生命周期观察者
internal class LowQuotaDialogDismissAction(
    private val target: RecommendationTarget,
    private val durationMs: Int,
    private val dismissJob: Ref.ObjectRef<Job?>,
    private val lifecycleObserver: Ref.ObjectRef<LifecycleObserver?>,
    private val activity: ComponentActivity
) : () -> Unit {
    override fun invoke() {
        VipDailyPromptCoordinator.logger.logRaw(
            Log.INFO,
            "low_quota_dialog dismissed target=$target duration=$durationMs"
        )
        // Either reference may still be null when the dialog closes, and that step is then
        // skipped.
        dismissJob.element?.cancel()
        lifecycleObserver.element?.let { activity.lifecycle.removeObserver(it) }
    }
}
