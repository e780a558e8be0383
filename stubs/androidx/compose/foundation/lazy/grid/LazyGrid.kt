// Stand-in for Compose foundation's lazy grid (see stubs/androidx/compose): GridCells and the scope that a
// grid's content fills. The stand-in lays nothing out: lazygrid.LazyGrids composes every item, in order.
package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.Composer

/** How a grid splits its width into columns. */
interface GridCells {
    /** [count] columns of equal width. */
    class Fixed(val count: Int) : GridCells {
        override fun equals(other: Any?): Boolean = other is Fixed && other.count == count

        override fun hashCode(): Int = -count
    }
}

/** What a grid's content declares: single items and runs of [count] items; each content gets the item scope. */
interface LazyGridScope {
    fun items(
        count: Int,
        key: Function1<Any?, Any?>?,
        span: Function2<*, *, *>?,
        contentType: Function1<Any?, Any?>?,
        itemContent: Function4<Any?, Any?, Any?, Any?, Any?>,
    )
}

/** The items a grid's content declared, in order: each composes its content given the composer. */
class LazyGridItems : LazyGridScope {
    class Item(val key: Any?, val compose: (Composer) -> Unit)

    val items = ArrayList<Item>()

    override fun items(
        count: Int,
        key: Function1<Any?, Any?>?,
        span: Function2<*, *, *>?,
        contentType: Function1<Any?, Any?>?,
        itemContent: Function4<Any?, Any?, Any?, Any?, Any?>,
    ) {
        for (index in 0 until count) {
            items.add(Item(key?.invoke(index)) { composer -> itemContent.invoke(LazyGridItemScopeImpl.INSTANCE, index, composer, 0) })
        }
    }
}
