// Stand-in: Compose foundation's LazyListInterval under the name app.boost.ui.BoostItemInterval: one
// run of list items, their key and content-type functions (by index in the run) and their content
// (item scope, index in the run, composer, flags). Compose is not served.
package app.boost.ui

import androidx.compose.foundation.lazy.layout.t

class BoostItemInterval(
    private val keyOf: Function1<Any?, Any?>?,
    private val typeOf: Function1<Any?, Any?>,
    val content: Function4<Any?, Any?, Any?, Any?, Any?>,
) : t {
    override fun getKey(): Function1<Any?, Any?>? = keyOf

    override fun getType(): Function1<Any?, Any?> = typeOf
}
