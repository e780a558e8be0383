// Stand-in for Compose UI drawing (androidx.compose.ui:ui-graphics), under the readable names that
// app.image.BorderPainter, BorderContentDrawer and CachedBorderDrawer use, which no served artifact
// has. Offsets and sizes are packed longs (x or width in the high 32 bits, y or height in the low,
// as float bits); colours are packed sRGB colours (ARGB in the high 32 bits). Draws on a Canvas.
package drawcache

import contentdraw.ContentDrawScope

/** What a cached drawing is built for: the packed size of the area. */
class CacheParams(val size: Long)

/** The drawing that a cache scope built: run on each draw of the content. */
class DrawResult(block: (ContentDrawScope) -> Unit)

/** Builds a drawing once per size; [onDrawWithContent] gives the drawing to run around the content. */
class CacheDrawScope(val cacheParams: CacheParams, val density: Float) {
    fun onDrawWithContent(block: (ContentDrawScope) -> Unit): DrawResult = DrawResult(block)
}
