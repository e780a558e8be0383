package startup

import app.bootstrap2.AppBootstrap as AppStart
import app.init.AppBootstrap

/**
 * The app-level start that a screen posts to the background handler once AppBootstrap.started
 * is won (FeedbackActivity posts kind 6). It runs the start that follows the application's own
 * setup (account, VIP, payment, ads) and then marks AppBootstrap initialized, which
 * FeedbackActivity.waitForReady polls. The kind only tells the posting screen apart.
 */
class StartupTask(val kind: Int) : Runnable {
    override fun run() {
        AppStart.postInit()
        AppBootstrap.initialized = true
    }
}
