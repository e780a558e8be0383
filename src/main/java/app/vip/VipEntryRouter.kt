/*
 * Sends users to the VIP recharge page or to login, depending on member state, and builds the
 * intents that carry the entry source name under one extra key. resolveNextStep maps a state to
 * WAIT, LOGIN or SUBSCRIPTION. openVipWhenReady reads the current state from s1_2.c and routes at
 * once, or else starts a lifecycle-scoped coroutine that waits for the first state that is not
 * WAIT. pendingJobs is keyed weakly by activity; it blocks a second wait while one is active and
 * is cleared when the job completes. openVipRecharge first tries the task given by returnTaskId,
 * then falls back to the current task or to a new stack of main activity plus recharge page.
 */
package app.vip

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.play_billing.s1_2
import com.obsator.LoginActivity
import com.obsator.page.maintab.ObsaTorMainActivity
import com.obsator.page.vip.VipRechargeActivity
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.vip.VipMemberState.LoggedOutSession
import app.vip.VipMemberState.LoginSession
import app.vip.VipMemberState.LoadingSession

object VipEntryRouter {
    /**
     * The default returnTaskId of -1 makes tryOpenInOriginalTask return false, because it rejects
     * negative ids.
     */
    fun buildLoginIntent(
        context: Context,
        entrySource: LaunchTarget?,
        returnToRecharge: Boolean = false,
        returnIntent: Intent? = null,
        returnTaskId: Int = -1,
    ): Intent {
        return Intent(context, LoginActivity::class.java).apply {
            entrySource?.let { putExtra("vip_entry_source", it.name) }
            putExtra("vip_return_to_subscription", returnToRecharge)
            putExtra("vip_return_task", returnTaskId)
            if (returnToRecharge && returnIntent != null) {
                // The return intent is attached only when returnToRecharge is true, and
                // Intent(returnIntent) stores a copy rather than the caller's instance.
                putExtra("vip_return_intent", Intent(returnIntent))
            }
        }
    }

    fun buildRechargeIntent(
        context: Context,
        entrySource: LaunchTarget,
    ): Intent {
        return Intent(context, VipRechargeActivity::class.java)
            .putExtra("vip_entry_source", entrySource.name)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // A non-Activity context has no task to join, so startActivity needs NEW_TASK
                // here.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
    }

    /**
     * This when has no else branch, so adding a VipMemberState subtype forces an update here.
     */
    fun resolveNextStep(session: VipMemberState): VipNextStep =
        when (session) {
            LoadingSession -> VipNextStep.WAIT
            LoginSession, LoggedOutSession -> VipNextStep.LOGIN
            is SignedIn -> VipNextStep.SUBSCRIPTION
        }

    fun openVipRecharge(
        activity: ComponentActivity,
        entrySource: LaunchTarget?,
        sourceIntent: Intent?,
        returnTaskId: Int,
    ) {
        // Copying sourceIntent keeps its extras. Clearing the selector and calling setClass force
        // the recharge component, and assigning flags replaces any flags that were copied over.
        val intent = Intent(sourceIntent ?: Intent()).apply {
            selector = null
            setClass(activity, VipRechargeActivity::class.java)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            if (entrySource != null) {
                putExtra("vip_entry_source", entrySource.name)
            } else {
                // With no entry source, a value copied from sourceIntent is removed, so
                // parseEntrySource returns null.
                removeExtra("vip_entry_source")
            }
        }
        val openedInOriginalTask = activity.tryOpenInOriginalTask(intent, returnTaskId)
        if (openedInOriginalTask) return
        // If activities sit below this one in the task, starting on top is enough. If this is the
        // task root, the main activity is placed underneath it.
        if (!activity.isTaskRoot) {
            activity.startActivity(intent)
            return
        }
        activity.startActivities(
            arrayOf(
                Intent(activity, ObsaTorMainActivity::class.java),
                intent,
            ),
        )
    }

    @JvmStatic
    fun openVipWhenReady(
        activity: ComponentActivity,
        entrySource: LaunchTarget,
    ) {
        val repository = s1_2.c ?: return
        // When a wait for this activity is still active, the new request is dropped, not queued.
        if (pendingJobs[activity]?.isActive == true) return
        val session = repository.defaultState.value
        when (resolveNextStep(session)) {
            VipNextStep.WAIT -> Unit
            else -> {
                routeToVipPage(activity, entrySource, session)
                return
            }
        }
        // 会话仍在加载时，等待其确定后再跳转
        val job = activity.lifecycleScope.launch {
            // first suspends until a state other than WAIT is emitted, and lifecycleScope cancels
            // the wait when the activity is destroyed.
            val readySession = repository.defaultState.first { resolveNextStep(it) != VipNextStep.WAIT }
            routeToVipPage(activity, entrySource, readySession)
        }
        pendingJobs[activity] = job
        // The entry is removed on any completion, including cancellation, so a later call can
        // start a new wait.
        job.invokeOnCompletion {
            pendingJobs.remove(activity)
        }
    }

    fun routeToVipPage(
        activity: ComponentActivity,
        entrySource: LaunchTarget,
        session: VipMemberState,
    ) {
        when (resolveNextStep(session)) {
            VipNextStep.WAIT -> Unit
            VipNextStep.LOGIN -> {
                activity.startActivity(buildLoginIntent(activity, entrySource, returnTaskId = activity.taskId))
            }

            VipNextStep.SUBSCRIPTION -> {
                // The recharge page opens only while s1_2.c is not null; otherwise nothing is
                // started.
                if (s1_2.c != null) {
                    activity.startActivity(buildRechargeIntent(activity, entrySource))
                }
            }
        }
    }

    fun parseEntrySource(intent: Intent?): LaunchTarget? {
        val value = intent?.getStringExtra("vip_entry_source") ?: return null
        // Matching uses the exact enum name, so an unknown value gives null instead of throwing as
        // valueOf would.
        return LaunchTarget.entries.firstOrNull { it.name == value }
    }

    // 尝试在发起跳转的原任务栈中打开页面
    fun ComponentActivity.tryOpenInOriginalTask(intent: Intent, returnTaskId: Int): Boolean {
        // A negative id and the current task both return false, which tells the caller to start
        // the activity itself.
        if (returnTaskId < 0 || returnTaskId == taskId) return false
        return try {
            val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val appTask = manager
                ?.appTasks
                ?.firstOrNull { task ->
                    try {
                        val info = task.taskInfo
                        // From Android Q onward taskId is compared; older versions use the
                        // deprecated persistentId.
                        val taskId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            info?.taskId
                        } else {
                            @Suppress("DEPRECATION")
                            info?.persistentId
                        }
                        taskId == returnTaskId
                    } catch (e: IllegalArgumentException) {
                        VipReportHelper.logError(e, "VIPEntryRouter.tryOpenInOriginalTask.taskInfo", "taskId=$returnTaskId")
                        false
                    }
                }
            appTask?.startActivity(this, intent, null)
            // This is true only when a matching task was found and asked to start the intent.
            appTask != null
        } catch (e: IllegalArgumentException) {
            VipReportHelper.logError(e, "VIPEntryRouter.tryOpenInOriginalTask", "taskId=$returnTaskId")
            false
        } catch (e: SecurityException) {
            VipReportHelper.logError(e, "VIPEntryRouter.tryOpenInOriginalTask", "taskId=$returnTaskId")
            false
        }
    }

    /**
     * Weak keys keep this map from holding finished activities in memory.
     */
    @JvmField
    val pendingJobs = WeakHashMap<ComponentActivity, Job>()
}
