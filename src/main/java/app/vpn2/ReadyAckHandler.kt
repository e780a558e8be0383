/*
 * Accepts the worker's ready acknowledgement for one bind attempt. A message 22 from this uid that
 * echoes the session's operationId and has a non-blank instanceId cancels the pending timeout task
 * and reports ready.
 */
package app.vpn2

import android.os.Handler
import android.os.Message
import android.os.Process
import app.booster.metrics.BoosterPhaseTracker
import app.booster.task3.BoosterTask

class ReadyAckHandler(
    private val session: BoosterPhaseTracker,
    private val timeoutTask: BoosterTask
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // Every path returns true, so the message is consumed even when ignored.
        if (msg.what != 22 || msg.sendingUid != Process.myUid()) return true
        val data = msg.data
        if (data.getString("bindId") != session.operationId) return true
        val instanceId = data.getString("instanceId")?.takeIf { it.isNotBlank() } ?: return true
        VpnClient.handler.removeCallbacks(timeoutTask)
        session.reportReady(instanceId)
        return true
    }
}
