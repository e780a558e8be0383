package booster.route

import android.content.Context
import android.view.View
import android.widget.TextView
import booster.request.AccelerationSession
import booster.request.SessionManager2
import com.seldenia.booster.HuHuSolteZo
import com.obsator.R
import com.obsator.page.settings.DebugActivity
import io.bidmachine.media3.common.util.NetworkTypeObserver
import java.io.Serializable

/**
 * Runs one action chosen by taskId. arg1 and arg2 are cast per case, so a pair that does not match
 * the id throws ClassCastException when run. The ids that nothing builds are set aside in
 * DispatchTaskRoles.
 */
class DispatchTask(val taskId: Int, val arg1: Any?, val arg2: Any?) : Runnable {

    constructor(taskId: Int, arg1: Serializable, arg2: Any?) : this(taskId, arg1 as Any?, arg2)

    override fun run() {
        when (taskId) {
            11 -> {
                val receiver = arg1 as androidx.appcompat.app.c0
                val context = arg2 as Context
                (receiver.b as NetworkTypeObserver).handleConnectivityActionBroadcast(context)
            }
            13 -> {
                val manager = arg1 as SessionManager2
                val session = arg2 as AccelerationSession
                val shouldForceStop: String?
                synchronized(manager.lock) {
                    // Checked under manager.lock: nothing happens if the session was replaced, the
                    // manager is inactive, or a result was already delivered. This stops a timeout
                    // being reported twice.
                    if (manager.activeSession !== session || !manager.sessionActive || session.resultDelivered) {
                        // Session already changed or finished.
                        shouldForceStop = null
                    } else {
                        val now = (manager.elapsedClock.invoke() as Number).toLong()
                        val inactivity = now - session.lastActivityElapsedMs
                        val durationSinceStart = now - session.startedAt
                        // The idle limit is 90 s. For example, last activity at 10000 and now at
                        // 100000 gives inactivity 90000, which times out. A null absolute deadline
                        // never expires.
                        val idleTimedOut = inactivity >= 90000L
                        val passedAbsoluteDeadline = session.absoluteDeadlineElapsedMs?.let { deadline ->
                            now >= deadline.toLong()
                        } ?: false
                        if (idleTimedOut || passedAbsoluteDeadline) {
                            // Marked delivered and deactivated inside the lock, so a concurrent
                            // check sees the session as finished. The watchdog is cancelled
                            // without interrupting it.
                            session.resultDelivered = true
                            session.watchdog?.cancel(false)
                            manager.sessionActive = false
                            // When both limits are hit, the idle timeout is the one reported.
                            session.timeoutType = if (idleTimedOut) "no_activity" else "absolute_deadline"
                            shouldForceStop = if (idleTimedOut) {
                                "Acceleration stalled: no activity for ${inactivity}ms"
                            } else {
                                "Acceleration exceeded absolute deadline after ${durationSinceStart}ms"
                            }
                        } else {
                            shouldForceStop = null
                        }
                    }
                }
                // The timeout handler runs after the lock is released, so it is called without
                // holding manager.lock.
                shouldForceStop?.let {
                    HuHuSolteZo.handleSessionTimeout(session, it)
                }
            }
            17 -> {
                // gaid and debugFlag are updated even when the activity is finishing; only the
                // view update is skipped then.
                val activity = arg1 as DebugActivity
                activity.gaid = arg2 as String
                activity.debugFlag = false
                if (!activity.isFinishing && !activity.isDestroyed) {
                    (activity.findViewById<View>(R.id.tv_uid_alsara) as TextView)
                        .text = activity.buildDeviceInfo()
                }
            }

            else -> throw IllegalArgumentException("DispatchTask taskId $taskId")
        }
    }
}
