package booster.request

import android.os.SystemClock
import com.seldenia.booster.HuHuSolteZo
import kotlin.jvm.internal.Ref

/**
 * The retry rule that the start-acceleration answer (StartAccListener) and the session login answer
 * (SessionLoginCallback) share: after 5 retries or 30 s since [startElapsed] the session fails with
 * [failCode] (10000 when no network is available) and false is returned; otherwise the answering
 * thread waits the current delay, the count goes up, the delay doubles, progress moves one step and
 * true is returned, so the caller sends the request again.
 */
internal fun waitForAccRetry(
    retryCount: Ref.IntRef,
    retryDelayMs: Ref.LongRef,
    startElapsed: Long,
    failCode: Int,
    failMessage: String,
    sessionId: String,
): Boolean {
    if (retryCount.element >= 5 || SystemClock.elapsedRealtime() - startElapsed >= 30000L) {
        if (NetworkManager.isNetworkAvailable()) {
            HuHuSolteZo.notifyAccFail(failCode, failMessage, sessionId)
        } else {
            HuHuSolteZo.notifyAccFail(10000, "network is not available", sessionId)
        }
        return false
    }
    // Blocks the answering thread for the current delay.
    Thread.sleep(retryDelayMs.element)
    retryCount.element++
    retryDelayMs.element *= 2
    HuHuSolteZo.xrayConfigProgress++
    HuHuSolteZo.notifyProgress(sessionId)
    return true
}
