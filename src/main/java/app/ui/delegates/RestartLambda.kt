package app.ui.delegates

import androidx.compose.runtime.Composer
import androidx.compose.runtime.j_2
import app.tools.ToolsPageUiState
import app.tools.ToolsScreens

/**
 * A tools page composable's restart lambda: runs it again with the arguments it was called with
 * when only its scope is invalidated; changed carries the caller's flags.
 * Kind 16: ToolsScreens.toolsContent(state, onAction). Kind 17: ToolsScreens.errorState(message, onRetry).
 */
class RestartLambda(private val changed: Int, private val kind: Int, private val first: Any?, private val second: Any?) :
    (Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, flags: Any?) {
        when (kind) {
            16 -> ToolsScreens.toolsContent(first as ToolsPageUiState, second as Function1<Any?, Any?>, composer as Composer,
                j_2.D(changed or 1))
            else -> ToolsScreens.errorState(first as String, second as Function0<Any?>, composer as Composer, j_2.D(changed or 1))
        }
    }
}
