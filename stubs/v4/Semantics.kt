// Stand-in for Jetpack Compose UI's semantics (not served) under the minified names the program's lazy
// layout uses: a0 the SemanticsPropertyReceiver a node writes its properties to (b sets one), w the
// semantics properties and m the semantics actions it sets (keys by name), y.e marks a node a
// traversal group, k a scroll axis range (its value and maximum, read when asked), a_2 an
// accessibility action (label and action). This stand-in keeps no semantics tree: nothing reads them.
package v4

/** A semantics property or action, by name. */
class SemanticsKey(@JvmField val name: String) {
    override fun toString(): String = "SemanticsKey: $name"
}

interface a0 {
    fun b(key: SemanticsKey, value: Any?)
}

object w {
    @JvmField val IsTraversalGroup = SemanticsKey("IsTraversalGroup")
    @JvmField val M = SemanticsKey("IndexForKey")
    @JvmField val u = SemanticsKey("HorizontalScrollAxisRange")
    @JvmField val v = SemanticsKey("VerticalScrollAxisRange")
    @JvmField val f = SemanticsKey("CollectionInfo")
}

object m {
    @JvmField val f = SemanticsKey("ScrollToIndex")
    @JvmField val C = SemanticsKey("GetScrollViewportLength")
}

object y {
    /** isTraversalGroup = true. */
    @JvmStatic
    fun e(properties: a0) {
        properties.b(w.IsTraversalGroup, true)
    }
}

class k(
    @JvmField val value: () -> Any?,
    @JvmField val maxValue: () -> Any?,
    @JvmField val reverseScrolling: Boolean = false,
)

data class a_2(val label: String?, val action: Function<*>?)

/** A collection's size in rows and columns, as a lazy layout's semantic state gives it. */
data class CollectionInfo(val rowCount: Int, val columnCount: Int)
