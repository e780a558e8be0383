package app.ui.delegates

import androidx.compose.runtime.Composer
import androidx.compose.runtime.j_2
import app.tools.ToolsScreens

/**
 * The restart lambda of the tools page's loading view (ToolsScreens.loadingState): runs it again
 * when only its scope is invalidated; changed carries the caller's flags.
 */
class LoadingRestartLambda(private val changed: Int) : (Any?, Any?) -> Unit {

    override fun invoke(composer: Any?, flags: Any?) {
        ToolsScreens.loadingState(composer as Composer, j_2.D(changed or 1))
    }
}
