package app.work

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.booster2.BoosterSessions
import app.booster2.SolteZoManager
import booster.request.StartAccListener
import com.seldenia.booster.utils.SessionStore
import kotlin.jvm.internal.Ref
import booster.request.RequestManager
import app.core.PZActivityManager
import app.dispatch4.FunctionDispatcher
import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult

// One function object for several small tasks; mode picks which one runs.
class BoosterTask(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val mode: Int) : () -> Any? {

    override fun invoke(): Any? {
        when(mode) {
            4 -> {
                val level = first as FunctionDispatcher
                val cmd = second as String
                val args = third as String?
                val result = fourth as String?
                // A missing or non-numeric code becomes -1, e.g. "abc" gives -1 and "7" gives 7.
                val codeInt = args?.toIntOrNull() ?: -1
                level.invoke(LaunchGameResult(cmd, codeInt, result))
                return Unit
            }
            5 -> {
                val flagRef = first as Ref.BooleanRef
                val activity = second as Activity
                val owner = third as LifecycleOwner
                val solteZoManager = fourth as SolteZoManager
                // True only when the flag is set, the activity is alive and at least RESUMED, it
                // is the top activity, and this manager owns the current session.
                if (flagRef.element && !activity.isFinishing && !activity.isDestroyed && owner.lifecycle.currentState.compareTo(Lifecycle.State.RESUMED) >= 0) {
                    if (PZActivityManager.getTopActivity() === activity) {
                        return BoosterSessions.findConnectingManager() === solteZoManager
                    }
                }
                return false
            }
            else -> {
                val argumentString = first as String
                val imeiString = second as String
                val roleString = third as String
                // The session id is read at call time, not when the task was created.
                val sessionIdString = SessionStore.currentSessionId()
                RequestManager.startAccelerate(argumentString, imeiString, roleString, sessionIdString, false, fourth as StartAccListener)
                return Unit
            }
        }
    }
}
