// Stand-in for Jetpack Compose UI's semantics action wrappers (not served) under the minified name
// s90.a_2, one kind per wrapper. Kind 8: getScrollViewportLength's action, which adds the viewport
// length its callback gives to the list it is handed, and answers false when there is none.
package s90

class a_2(private val callback: () -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        8 -> {
            @Suppress("UNCHECKED_CAST")
            val out = p1 as MutableList<Float>
            val length = callback() as Float?
            if (length == null) false else { out.add(length); true }
        }
        // Kind 4: a graphicsLayer block that sets the layer's alpha to the value its callback reads.
        4 -> {
            (p1 as androidx.compose.ui.graphics.GraphicsLayerScope).alpha = (callback() as Number).toFloat()
            Unit
        }
        else -> throw IllegalStateException("s90.a_2 kind $kind")
    }
}
