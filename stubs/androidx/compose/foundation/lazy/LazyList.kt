// Stand-in for Compose foundation's lazy list (see stubs/androidx/compose): the scope that a list's
// content fills, and LazyColumn under its minified name z.c_2.a (stubs/z/c_2.kt). The stand-in lays
// nothing out: every declared item is composed, in order.
package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composer

/** What a list's content declares: single items and runs of [count] items; each content gets the item scope. */
interface LazyListScope {
    fun item(key: Any?, contentType: Any?, content: Function3<Any?, Any?, Any?, Any?>)

    fun items(
        count: Int,
        key: Function1<Any?, Any?>?,
        contentType: Function1<Any?, Any?>?,
        itemContent: Function4<Any?, Any?, Any?, Any?, Any?>,
    )

    /** items(...) under its minified name p. */
    @Suppress("UNCHECKED_CAST")
    fun p(count: Int, key: Function1<Any?, Any?>?, contentType: Any?, itemContent: Any) =
        items(count, key, contentType as Function1<Any?, Any?>?, itemContent as Function4<Any?, Any?, Any?, Any?, Any?>)
}

/** The item scope of a list item's content; it carries nothing. */
object LazyListItemScope : LazyItemScope

/** The items a list's content declared, in order: each composes its content given the composer. */
class LazyListItems : LazyListScope {
    class Item(val key: Any?, val compose: (Composer) -> Unit)

    val items = ArrayList<Item>()

    override fun item(key: Any?, contentType: Any?, content: Function3<Any?, Any?, Any?, Any?>) {
        items.add(Item(key) { composer -> content.invoke(LazyListItemScope, composer, 0) })
    }

    override fun items(
        count: Int,
        key: Function1<Any?, Any?>?,
        contentType: Function1<Any?, Any?>?,
        itemContent: Function4<Any?, Any?, Any?, Any?, Any?>,
    ) {
        for (index in 0 until count) {
            items.add(Item(key?.invoke(index)) { composer -> itemContent.invoke(LazyListItemScope, index, composer, 0) })
        }
    }
}
