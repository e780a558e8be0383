// Stand-in: Jetpack Compose's LazyLayoutItemProvider under the minified name f0 (Compose is not
// served): the item count, a(index) the content type, b(key) the index of a key (-1 when unknown),
// c(index) the key, d(...) the item's composable content.
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.u

interface f0 {
    val itemCount: Int

    fun a(index: Int): Any?

    fun b(key: Any): Int

    fun c(index: Int): Any

    fun d(index: Int, key: Any, composer: u, flags: Int)
}
