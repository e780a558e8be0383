package app.dispatch3

import android.content.Intent
import vpn.HostState
import com.seldenia.booster.BoosterService
import com.seldenia.booster.HuHuSolteZo

/**
 * Runnable that runs one of several captured tasks, chosen by [dispatchKind].
 */
class DispatchTask : Runnable {
    val dispatchKind: Int
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?
    val fifthArg: Any?

    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, fifthArg: Any?, dispatchKind: Int) {
        this.dispatchKind = dispatchKind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.fifthArg = fifthArg
    }

    /**
     * Each branch casts the fields back to the types its constructor stored. A dispatchKind that
     * does not match the stored values fails with ClassCastException.
     */
    override fun run() {
        when (dispatchKind) {
            11 -> {
                val runtimeVpnState = firstArg as HostState?
                val service = secondArg as BoosterService
                val session = thirdArg as HostState
                val trafficMode = fourthArg as String
                val intent = fifthArg as Intent
                // Any previous runtime session is stopped before the new one is considered.
                if (runtimeVpnState != null) {
                    service.stopSession(runtimeVpnState)
                }
                // Starts only if the session is not stopped, is active, and its traffic mode is
                // still pending. Otherwise it is stopped at once.
                if (!session.stopped && session.valid && !session.interrupted && HuHuSolteZo.isPendingSession(trafficMode)) {
                    // Set before startVpn runs, so the service already holds the session while it
                    // starts.
                    service.activeSession = session
                    try {
                        service.reportStep(1101, "start VPNService onStartCommand", trafficMode)
                        service.startVpn(intent, trafficMode)
                    } catch (e: Exception) {
                        // Exceptions report 10040 and LinkageErrors report 10020. Other Errors
                        // propagate, but the finally still runs.
                        service.reportFailure(10040, e.toString(), trafficMode)
                    } catch (e: LinkageError) {
                        service.reportFailure(10020, e.toString(), trafficMode)
                    } finally {
                        // Keep the session only if the VPN came up and the session is still live
                        if (!service.vpnStarted || session.stopped) {
                            service.stopSession(session)
                        }
                    }
                } else {
                    service.stopSession(session)
                }
            }
        }
    }
}
