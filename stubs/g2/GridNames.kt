// Stand-ins for Jetpack Compose foundation's lazy grid pieces (Compose is not served) under the
// minified names the code gives them: r the item span scope, b_2 a GridItemSpan (a the span, as
// a Long), w the LazyGridState (d its scroll position: a() first visible index, b() its offset).
package g2

class r

class b_2(span: Int) {
    @JvmField
    val a: Long = span.toLong()
}

open class w(
    @JvmField var firstVisibleItemIndex: Int = 0,
    @JvmField var firstVisibleItemScrollOffset: Int = 0,
) {
    @JvmField
    val d: GridScrollPosition = GridScrollPosition(this)
}

class GridScrollPosition(private val state: w) {
    /** The range of items near the first visible one (as state), from which keys are looked up. */
    @JvmField
    val f: androidx.compose.runtime.t2_2 = androidx.compose.runtime.t2_2(IntRange(0, state.firstVisibleItemIndex), null)

    fun a(): Int = state.firstVisibleItemIndex

    fun b(): Int = state.firstVisibleItemScrollOffset
}

/** A grid's content: its items' intervals (LazyGridIntervalContent). */
class g {
    @JvmField
    val intervals: androidx.compose.foundation.lazy.layout.o1_2 = androidx.compose.foundation.lazy.layout.o1_2()
}

/** A grid's item provider (LazyGridItemProviderImpl): the state, the content and its key-index map. */
class h(
    @JvmField val state: w,
    @JvmField val content: g,
    @JvmField val keyIndexMap: androidx.compose.foundation.lazy.layout.o1_2,
)
