package app.image

import drawcache.CacheDrawScope
import gradients.verticalGradient
import graphics.Color

/**
 * Builds the bottom border once per cache size. A vertical gradient fades from transparent to the
 * color across a band strokePx tall at the bottom edge.
 */
class CachedBorderDrawer(
    private val color: Long,
    private val width: Float
) : (CacheDrawScope) -> Any {
    override fun invoke(scope: CacheDrawScope): Any = with(scope) {
        val strokePx = density * width
        // The size packs the width into the high and the height into the low 32 bits as float bits
        val gradient = verticalGradient(
            listOf(Color(Color.Transparent), Color(color)),
            Float.fromBits((cacheParams.size and 0xffffffffL).toInt()) - strokePx,
            Float.fromBits((cacheParams.size and 0xffffffffL).toInt())
        )
        // The band starts where the gradient starts, so the fade covers exactly the band. For
        // example, height 100 with width 2 at density 3 gives a band from 94 to 100.
        val top = Float.fromBits((cacheParams.size and 0xffffffffL).toInt()) - strokePx
        // Band at the bottom: offset (0, top) and size (full width, strokePx), packed the same way
        val topLeft = (0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
        // The band spans the full cached width, taken from the high 32 bits.
        val bandSize = (Float.fromBits((cacheParams.size shr 32).toInt()).toRawBits().toLong() shl 32) or
                (strokePx.toRawBits().toLong() and 0xffffffffL)
        onDrawWithContent(BorderContentDrawer(gradient, topLeft, bandSize))
    }
}
