/*
 * Tracks one stage of a mini-game launch and reports its outcome once. Construction takes the
 * start time from the tracker's clock, and scheduleTimeout may post a timeout task on
 * MiniGameReporter's main-thread handler. The first call to finish or failUnknown cancels that
 * task, passes an AuthCode or Prepare outcome back to the tracker and reports a
 * "MiniGame<stage>Result" event with the elapsed time. Every later call does nothing.
 */
package app.report

import com.mbridge.msdk.config.component.asy.b_2
import java.util.concurrent.atomic.AtomicBoolean

class LaunchAttempt(
    internal val launch: MiniGameTracker,
    val stage: String,
    internal val attempt: Int,
) {
    /**
     * The posted timeout task, kept so cancelTimeout can remove it from the handler; null when
     * none is posted.
     */
    internal var timeoutTask: b_2? = null
    val startTime: Long = launch.clock()
    val finished: AtomicBoolean = AtomicBoolean(false)

    @Synchronized
    fun cancelTimeout() {
        timeoutTask?.let { MiniGameReporter.handler.value.removeCallbacks(it) }
        timeoutTask = null
    }

    @Synchronized
    fun scheduleTimeout(timeoutMs: Long) {
        // Once the stage has finished, no timeout is posted.
        if (finished.get()) return
        val task = b_2(this, 15)
        timeoutTask = task
        MiniGameReporter.handler.value.postDelayed(task, timeoutMs)
    }

    fun finish(
        errorCode: String = "0",
        errorMsg: String? = null,
        params: Map<String, String> = emptyMap(),
        success: Boolean,
    ): Boolean = synchronized(this) {
        // The atomic flag lets only the first finish or failUnknown report; a repeated finish
        // returns false and changes nothing.
        if (!finished.compareAndSet(false, true)) return@synchronized false
        cancelTimeout()
        if (stage == "AuthCode") {
            launch.setAuthCodeResult(errorCode, errorMsg, success)
        }
        if (stage == "Prepare") {
            // On failure the action comes from params["prepare_failure_action"], falling back to
            // "unknown"; on success the code becomes "0" and the message is null.
            launch.setPrepareResult(
                result = if (success) "success" else "failure",
                errorCode = if (success) "0" else errorCode,
                errorMsg = if (success) null else errorMsg,
                failureAction = if (success) "none"
                else params["prepare_failure_action"] ?: "unknown",
            )
        }
        // Later maps win on equal keys, so the fixed fields override both the error params and the
        // caller's params. For stage "Prepare" the event is "MiniGamePrepareResult".
        launch.report(
            eventName = "MiniGame" + stage + "Result",
            extraParams = MiniGameReporter.buildErrorParams(errorCode, errorMsg, "unspecified") + params + mapOf(
                "success" to if (success) "1" else "0",
                "result" to if (success) "success" else "failure",
                "error_code" to if (success) "0" else errorCode,
                "error_msg" to (errorMsg ?: "").take(500),
                "duration_ms" to (launch.clock() - startTime).toString(),
                "stage_attempt" to attempt.toString(),
            ),
        )
        true
    }

    @Synchronized
    fun failUnknown(errorCode: String, errorMsg: String?, params: Map<String, String>) {
        if (!finished.compareAndSet(false, true)) return
        cancelTimeout()
        if (stage == "Prepare") {
            launch.setPrepareResult("unknown", errorCode, errorMsg, "unknown")
        }
        // Same shape as finish, but success is "-1" and error_code keeps the given code.
        launch.report(
            eventName = "MiniGame" + stage + "Result",
            extraParams = MiniGameReporter.buildErrorParams(errorCode, errorMsg, "unspecified") + params + mapOf(
                "result" to "unknown",
                "success" to "-1",
                "error_code" to errorCode,
                "error_msg" to (errorMsg ?: "").take(500),
                "duration_ms" to (launch.clock() - startTime).toString(),
                "stage_attempt" to attempt.toString(),
            ),
        )
    }

    /**
     * Passes empty params and drops finish's Boolean result.
     */
    fun reportFailure(errorCode: String, errorMsg: String?) {
        finish(errorCode, errorMsg, success = false)
    }
}
