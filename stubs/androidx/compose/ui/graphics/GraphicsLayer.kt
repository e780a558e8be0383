// Stand-in for Jetpack Compose UI's graphics layer (Compose is not served): the layer properties a
// graphicsLayer block sets; the modifier keeps its block. It draws nothing.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** The properties of a layer that a graphicsLayer block sets. */
interface GraphicsLayerScope {
    var scaleX: Float
    var scaleY: Float
    var alpha: Float
}

/** A layer's properties as its block set them. */
class GraphicsLayerProperties : GraphicsLayerScope {
    override var scaleX: Float = 1f
    override var scaleY: Float = 1f
    override var alpha: Float = 1f
}

/** Draws the content in a layer whose properties [block] sets. */
data class GraphicsLayerElement(val block: GraphicsLayerScope.() -> Unit) : Modifier.Element {
    /** The properties the block gives, read anew on each call. */
    fun properties(): GraphicsLayerProperties = GraphicsLayerProperties().apply(block)
}

fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier = then(GraphicsLayerElement(block))
