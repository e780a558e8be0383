package v0

import androidx.compose.foundation.lazy.LazyListScope
import app.tools.ToolsListItemContent

/**
 * The program's lazy list contents under this short name, picked by kind. Kind 1: the tools page's
 * list (text/selection t0_2 kind 6 hands it to the lazy column): one item per entry of [first],
 * each composed by ToolsListItemContent with the click callback [second].
 */
class x2_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            1 -> {
                val items = first as List<*>
                (scope as LazyListScope).items(items.size, null, null, ToolsListItemContent(items, second as Function1<*, *>))
            }
            else -> throw IllegalArgumentException("x2_2 kind $kind")
        }
        return Unit
    }
}
