package io.bidmachine.ads.networks.gam_dynamic

import app.report.LaunchAttempt
import app.report.MiniGameTracker

/**
 * A delayed step picked by [kind]. Kind 25 is a mini-game launch's timeout: when the SDK has not
 * answered the launch within the time it was posted for, the Launch stage and the whole launch end
 * as timed out (either only if nothing finished it first). Kind 26 starts the text toolbar's action
 * mode on the anchor view's thread.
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
            26 -> {
                // The text toolbar's show, posted to the anchor view's thread (ChannelSuspendTask
                // kind 7): start the floating action mode over the menu and keep it on the host.
                val host = first as app.menu.ScopeHost
                val menu = second as app.menu.MenuPopulator
                host.actionMode = host.view.startActionMode(app.menu.ActionModeCallback(menu), 1)
            }
            else -> throw IllegalArgumentException("p kind $kind")
        }
    }
}
