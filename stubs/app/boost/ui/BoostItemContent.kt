// Stand-in: Compose foundation's LazyListIntervalContent under the name app.boost.ui.BoostItemContent:
// the list's content block fills it through LazyListScope; intervals holds the runs of items end to
// end, and getKey/getContentType (from l) read an item's key and type. Compose is not served.
package app.boost.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.l
import androidx.compose.foundation.lazy.layout.o1_2

class BoostItemContent(content: Function1<LazyListScope, Unit>) : l(), LazyListScope {
    val intervals = o1_2()

    init {
        content.invoke(this)
    }

    override fun k(): o1_2 = intervals

    override fun item(key: Any?, contentType: Any?, content: Function3<Any?, Any?, Any?, Any?>) {
        intervals.add(
            1,
            BoostItemInterval(
                key?.let { itemKey -> { _: Any? -> itemKey } },
                { _: Any? -> contentType },
                { scope, _, composer, flags -> content.invoke(scope, composer, flags) },
            ),
        )
    }

    override fun items(
        count: Int,
        key: Function1<Any?, Any?>?,
        contentType: Function1<Any?, Any?>?,
        itemContent: Function4<Any?, Any?, Any?, Any?, Any?>,
    ) {
        intervals.add(count, BoostItemInterval(key, contentType ?: { _: Any? -> null }, itemContent))
    }
}
