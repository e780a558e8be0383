package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScopeImpl
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.tools.ToolsLoadAction
import com.obsator.compose.pages.tools.ToolsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * An effect block of the program's composables (a LaunchedEffect's suspend block); [kind] picks it.
 * Kind 3: produceState's effect: runs the producer [first] into the state [second].
 * Kind 27: the tools page's start effect: asks the page's first load of the view model [first], then
 * on each of its refresh events hides the software keyboard [second] and clears the focus [third].
 * (Kind 16, built by the set-aside ToolsViewModelRoles only, is not written.)
 */
class r_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) :
        this(first, second, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> {
                val producer = first as suspend (Any?) -> Any?
                producer(ProduceStateScopeImpl(second as MutableState<Any?>, scope))
            }
            27 -> {
                val model = first as ToolsViewModel
                val keyboard = second as SoftwareKeyboardController?
                val focusManager = third as FocusManager?
                model.onAction(ToolsLoadAction)
                model.refreshCounterFlow.collect {
                    keyboard?.hide()
                    focusManager?.clearFocus(false)
                }
            }
            else -> throw IllegalStateException("r_2: kind $kind is not written")
        }
    }
}
