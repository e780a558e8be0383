@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launch

import ads.PendingCallback
import android.app.Activity
import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.boost2.BoostTimer
import app.core.PZActivityManager
import com.obsator.booster.ServiceGameInfo
import app.minigame.MiniGameRuntime
import com.tencent.minigame.wrapper.extendcommon.InitResultListener
import com.tencent.minigame.wrapper.extendcommon.MiniGameBuilder
import com.tencent.minigame_bridge.WxaApiManager
import ads.StartupResultHolder
import com.obsator.page.maintab.ObsaTorMainActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * Each kind selects one task, and target and arg are cast to the types that kind expects. A
 * mismatched pair throws ClassCastException. The kinds that nothing builds are set aside in
 * TaskLambdaRoles.
 */
class TaskLambda(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : () -> Any? {

    private fun cancelSubscription(): Any {
        val subscription = target as PendingCallback
        val registry = arg as StartupResultHolder
        // The flag is set before the registry lock is taken, so it is visible even while removal
        // waits for the lock.
        subscription.done = true
        synchronized(registry) {
            registry.pendingCallbacks.remove(subscription)
        }
        return Unit
    }

    private fun initMiniGame(): Any {
        val application = target as Application
        val builder = arg as MiniGameBuilder
        // Each init attempt gets a new sequence number. The same number goes to the init callback
        // and to every failure report for this attempt.
        val sequence = MiniGameRuntime.initSequence + 1
        MiniGameRuntime.initSequence = sequence
        // The result of an earlier init is dropped, so what is queued from now on waits for this one.
        MiniGameRuntime.sdkInitQueue.reset()
        val startedAt = SystemClock.elapsedRealtime()
        val log = MiniGameRuntime.log
        log.log(4, "init begin: thread=" + Thread.currentThread().name)
        try {
            WxaApiManager.init(application, builder, object : InitResultListener {
                override fun onResult(success: Boolean, errMsg: String?) {
                    MiniGameRuntime.reportInitResult(sequence, errMsg, success)
                }
            })
        } catch (e: Exception) {
            log.logWithError(5, "init failed", e)
            MiniGameRuntime.reportInitResult(sequence, e.message, false)
        } catch (e: LinkageError) {
            log.logWithError(5, "init linkage failed", e)
            MiniGameRuntime.reportInitResult(sequence, e.message, false)
        } finally {
            log.log(
                4,
                "init call returned: cost=" + (SystemClock.elapsedRealtime() - startedAt) +
                    "ms thread=" + Thread.currentThread().name
            )
        }
        return Unit
    }

    override fun invoke(): Any? {
        return when (kind) {
            3 -> {
                val activity = target as Activity
                val owner = arg as LifecycleOwner
                // True only for a live activity that is at least RESUMED and is the top activity
                // PZActivityManager currently reports.
                (!activity.isFinishing && !activity.isDestroyed &&
                    owner.lifecycle.currentState >= Lifecycle.State.RESUMED &&
                    PZActivityManager.getTopActivity() === activity)
            }
            4 -> {
                val activity = target as Activity
                val serviceGameInfo = arg as ServiceGameInfo
                com.bumptech.glide.f.r("startConfirmedSwitch")
                BoostTimer.stop()
                com.bumptech.glide.f.w(activity, serviceGameInfo, false)
                Unit
            }
            19 -> initMiniGame()
            21 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = (arg as () -> Any?).invoke()
                Unit
            }
            25 -> {
                val activity = target as ObsaTorMainActivity
                val ids = arg as ArrayList<*>
                // Mode 0 is MODE_PRIVATE. All ids get the same timestamp. apply() writes
                // asynchronously, and an empty list changes nothing.
                val sharedPreferences = activity.getSharedPreferences("purchase_recovery_prompt", 0)
                val editor = sharedPreferences.edit()
                val currentTimeMillis = System.currentTimeMillis()
                for (id in ids) {
                    editor.putLong("prompt_cancel_at_" + (id as String), currentTimeMillis)
                }
                editor.apply()
                Unit
            }
            26 -> cancelSubscription()
            27 -> {
                (target as AtomicBoolean).set(true)
                (arg as TaskLambda).invoke()
                Unit
            }
            else -> throw IllegalArgumentException("TaskLambda kind $kind")
        }
    }
}
