package vpn

import com.seldenia.booster.BoosterService

/**
 * Cleanup of a BoosterService session. Modes 1 (revoked during start) and 2 (service destroyed)
 * stop the session on the serial executor, mode 0 (HuHuSolteZo's FallbackStopTask: a cancelled
 * fallback session) on the resource executor; mode 3, posted to the main thread by stopSession,
 * releases the foreground service once the stopped session was the pending one.
 */
class HostSuccessTask(
    private val service: BoosterService,
    private val session: HostState,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0, 1, 2 -> service.stopSession(session)
            else -> {
                if (service.pendingSession === session) {
                    service.pendingSession = null
                    service.stopForeground(true)
                    service.stopSelfResult(service.lastStartId)
                }
            }
        }
    }
}
