// Stand-in for Jetpack Compose's lazy layout item content (Compose is not served) under the minified
// name a0.e_2 that the program's c0_2 builds, one kind per lambda. Kind 1: a cached item's content. It
// finds the item's index again when the items moved (by its key), composes the item under its key in
// the saveable state holder, and clears the cached content when the item leaves the composition.
package a0

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.b0_2
import androidx.compose.foundation.lazy.layout.c0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect

class e_2(private val kind: Int, private val a: Any?, private val b: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            1 -> {
                val factory = a as c0_2
                val item = b as b0_2
                val composer = p1 as Composer
                val provider = factory.b.invoke() as LazyLayoutItemProvider
                var index = item.c
                if (index >= provider.itemCount || provider.getKey(index) != item.a) {
                    index = provider.getIndex(item.a)
                    if (index != -1) item.c = index
                }
                if (index != -1) {
                    val found = index
                    val content: (Any?, Any?) -> Any? = { c, _ -> provider.Item(found, item.a, c as Composer, 0) }
                    factory.a.SaveableStateProvider(item.a, content, composer, 0)
                }
                DisposableEffect(item.a) { onDispose { item.d = null } }
            }
            else -> throw IllegalStateException("a0.e_2 kind $kind")
        }
        return Unit
    }
}
