package app.minigame.loading

import com.obsator.minigame.dfm.SudModuleLoadingActivity

/**
 * A step run on a loading page's UI thread; kind picks it. Kind 1 (MiniGameLauncher, reusing a
 * live page for a new launch): shows the loading state again with the pending progress, as a new
 * page does in onCreate.
 */
class ActivityRunnable(private val activity: SudModuleLoadingActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                activity.showLoading()
                activity.updateProgress(SudModuleLoadingActivity.pendingProgress)
            }
            else -> throw IllegalArgumentException("ActivityRunnable kind $kind")
        }
    }
}
