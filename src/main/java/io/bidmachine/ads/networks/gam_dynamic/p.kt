package io.bidmachine.ads.networks.gam_dynamic

import app.report.LaunchAttempt
import app.report.MiniGameTracker

/**
 * A delayed step picked by [kind]. Kind 25 is a mini-game launch's timeout: when the SDK has not
 * answered the launch within the time it was posted for, the Launch stage and the whole launch end
 * as timed out (either only if nothing finished it first).
 */
class p(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            25 -> {
                val session = first as MiniGameTracker
                @Suppress("UNCHECKED_CAST")
                val timing = second as Map<String, String>
                val launchAttempt = third as LaunchAttempt
                launchAttempt.finish("CLIENT_LAUNCH_TIMEOUT", "no launch callback", timing, false)
                session.fail("CLIENT_LAUNCH_TIMEOUT", "no launch callback")
            }
            else -> throw IllegalArgumentException("p kind $kind")
        }
    }
}
