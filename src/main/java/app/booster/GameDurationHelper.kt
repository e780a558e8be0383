package app.booster

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.booster2.BoosterSessions
import app.core.AppContext
import app.log.VerificationLogger
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.api.GameDurationCallback

object GameDurationHelper {
    @JvmField
    val logger = VerificationLogger("HuHuBoosterIaaBridgeLog")
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun queryGameDuration(callback: GameDurationCallback) {
        // The SDK is handed an adapter wrapping the caller's callback, not the callback itself.
        HuHuSolteZo.getGameAccelerateDuration(DurationCallbackAdapter(callback))
    }

    /**
     * Sets the SDK up (its host's manager, BoosterSessions.ensureSdkInitialized), then runs the task at
     * once when already on the main thread, otherwise posts it to the main handler.
     */
    fun postDurationCallback(delayMs: Long, callback: GameDurationCallback) {
        BoosterSessions.ensureSdkInitialized(AppContext.getContext())
        // Kind 0: the deadline (uptime ms), the callback, then the wait that is logged on timeout.
        val task = BoosterTask(SystemClock.uptimeMillis() + delayMs, callback, 0, delayMs)
        // On the main thread the task runs synchronously before this returns; other threads only
        // queue it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            mainHandler.post(task)
        }
    }
}
