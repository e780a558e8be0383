// Stand-in name: Compose runtime's rememberComposableLambda under the minified name compose.memo.i.c
// that the program's pull-to-refresh page uses; it is the program's ComposeHelpers.rememberComposable
// (compose.memo.ComposableLambda, beside it in src, is the lambda's type). Compose is not served.
package compose.memo

import androidx.compose.runtime.u

object i {
    /** rememberComposableLambda(key, block): the lambda kept at this place of the composition. */
    @JvmStatic
    fun c(key: Int, block: Any, composer: u): ComposableLambda = ComposeHelpers.rememberComposable(key, block, composer)
}
