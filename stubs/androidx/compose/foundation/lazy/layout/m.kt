// Stand-in: a Compose foundation placement lambda under the minified name
// androidx.compose.foundation.lazy.layout.m (captured value, kind) that the code builds; Compose is
// not served. Kind 6: places the captured placeable at the layout's origin.
package androidx.compose.foundation.lazy.layout

import app.state.value.Placeable
import app.state.value.PlacementScope

class m(private val captured: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            6 -> PlacementScope.placeItem(scope as PlacementScope, captured as Placeable, 0L)
            else -> throw IllegalStateException("m: kind $kind is not written")
        }
        return Unit
    }
}
