// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui), which the code calls by readable and
// minified names that no served Compose artifact has: values, modifiers and layout descriptions
// that composition hands to nodes. It measures and draws nothing.
package androidx.compose.ui.layout

/** How a layout measures and places its children; the stand-in keeps it on the node unmeasured. */
interface MeasurePolicy

/** How an image is scaled into its bounds. */
interface ContentScale {
    companion object {
        @JvmField val Crop: ContentScale = m_2.b
        @JvmField val Fit: ContentScale = m_2.c
        @JvmField val FillBounds: ContentScale = m_2.d
        @JvmField val Inside: ContentScale = m_2.e
        @JvmField val None: ContentScale = m_2.f
        @JvmField val FillWidth: ContentScale = m_2.g
        @JvmField val FillHeight: ContentScale = m_2.h
    }
}

private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/** The ContentScale constants under their minified names (b is Crop, which callers pass for images). */
object m_2 {
    @JvmField val b: ContentScale = scale("Crop") { sw, sh, dw, dh -> maxOf(dw / sw, dh / sh).let { pack(it, it) } }
    @JvmField val c: ContentScale = scale("Fit") { sw, sh, dw, dh -> minOf(dw / sw, dh / sh).let { pack(it, it) } }
    @JvmField val d: ContentScale = scale("FillBounds") { sw, sh, dw, dh -> pack(dw / sw, dh / sh) }
    @JvmField val e: ContentScale = scale("Inside") { sw, sh, dw, dh ->
        if (sw <= dw && sh <= dh) pack(1f, 1f) else minOf(dw / sw, dh / sh).let { pack(it, it) }
    }
    @JvmField val f: ContentScale = scale("None") { _, _, _, _ -> pack(1f, 1f) }
    @JvmField val g: ContentScale = scale("FillWidth") { sw, _, dw, _ -> (dw / sw).let { pack(it, it) } }
    @JvmField val h: ContentScale = scale("FillHeight") { _, sh, _, dh -> (dh / sh).let { pack(it, it) } }

    private fun scale(name: String, f: (Float, Float, Float, Float) -> Long): ContentScale = object : ContentScale {
        override fun toString() = "ContentScale.$name"
    }
}

/** Where a laid-out element is. The stand-in lays nothing out, so no element reports a position. */
interface LayoutCoordinates {
    val size: Long
    val isAttached: Boolean
    fun boundsInWindow(): androidx.compose.ui.geometry.Rect

    /** localToWindow under the minified name p: a packed local offset, packed, in the window. */
    fun p(relativeToLocal: Long): Long =
        (androidx.compose.ui.geometry.Offset(relativeToLocal) + boundsInWindow().topLeft).packedValue
}

fun LayoutCoordinates.boundsInWindow(): androidx.compose.ui.geometry.Rect = this.boundsInWindow()

/** Calls onGloballyPositioned with the element's coordinates after each layout. */
class OnGloballyPositionedElement(onGloballyPositioned: (LayoutCoordinates) -> Unit) : androidx.compose.ui.Modifier.Element

fun androidx.compose.ui.Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): androidx.compose.ui.Modifier =
    then(OnGloballyPositionedElement(onGloballyPositioned))

/** Calls onExposed when the element is shown; the stand-in shows nothing, so it only keeps it. */
class ExposureElement(onExposed: () -> Any?) : androidx.compose.ui.Modifier.Element

/** The layout modifiers under their minified names. */
object z_2 {
    /** The exposure hook: [onExposed] runs when the modified element becomes visible. */
    @JvmStatic
    fun h(modifier: androidx.compose.ui.Modifier, onExposed: () -> Any?): androidx.compose.ui.Modifier =
        modifier.then(ExposureElement(onExposed))
}
