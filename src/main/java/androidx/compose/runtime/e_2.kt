package androidx.compose.runtime

import drawcache.CacheDrawScope
import drawcache.DrawResult
import drawscope.DrawFill

/**
 * The selection handle's drawing, built once per size (the drawWithCache block of the handle modifier,
 * app.compose.changelist.ComposeLambda kind 1), in [color], the packed handle colour of the selection colours:
 * the node's content, then the handle: a circle as wide as the area with its top-left quarter squared off,
 * so that its corner points at the selection. [kind] 1 is the only kind the code builds.
 */
class e_2(private val kind: Int, private val color: Long) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val width = Float.fromBits((scope.cacheParams.size ushr 32).toInt())
        val radius = width / 2f
        val diameter = pack(radius * 2f, radius * 2f)
        val corner = pack(radius, radius)
        return scope.onDrawWithContent { content ->
            content.drawContent()
            content.drawRoundRect(color, 0L, diameter, corner, DrawFill.DEFAULT)
            content.drawRect(color, 0L, corner, 1f, DrawFill.DEFAULT)
        }
    }

    private fun pack(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
}
