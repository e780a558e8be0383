package androidx.compose.foundation.lazy.layout

import app.auth2.LoginManager
import app.minigame.loading.LoadingTask
import com.obsator.minigame.dfm.SudModuleLoadingActivity

/**
 * Two-argument callbacks told apart by kind. Kind 5: the failure handler of LoginManager.sendLoginOut's
 * request (ExpTask calls it with the error code and message): it logs the failure, as
 * androidx.compose.runtime.d1 kind 1 logs the success. Kind 24: the progress listener of
 * MiniGameLauncher's module install, told (percent, status text) by the session poll.
 */
class j1_2(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        5 -> {
            LoginManager.log.log(5, "logout fail, code: $p1, msg: $p2")
            Unit
        }
        24 -> {
            // Progress is clamped to 0..100. The value stays pending when no loading page exists
            // to show it; a new page shows it in onCreate.
            SudModuleLoadingActivity.pendingProgress = (p1 as Int).coerceIn(0, 100)
            val activity = SudModuleLoadingActivity.instance
            activity?.runOnUiThread(LoadingTask(activity, 0))
            Unit
        }
        // Kind 10: the lazy grid's default span (LazyGridIntervalContent.itemPool), told (scope,
        // index): every item takes one slot of its line.
        10 -> lazygrid.GridItemSpan(1L)
        // autoSaver's save step (app.saveable.defaultSaver): the value as it is.
        28 -> p2
        else -> throw IllegalArgumentException("j1_2 kind $kind")
    }
}
