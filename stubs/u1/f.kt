// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui): Modifier.clip and drawWithCache under the minified
// names u1.f.b and u1.f.e that the code calls.
package u1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object f {
    /** Modifier.drawWithContent: [onDraw] gets the content draw scope (the stand-in draws nothing). */
    @JvmStatic
    fun f(modifier: Modifier, onDraw: (Any?) -> Any?): Modifier = modifier.then(s3.DrawWithContentElement(onDraw))

    @JvmStatic
    fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Modifier.drawWithCache: the stand-in draws nothing, so the element keeps the cache block, unrun. */
    @JvmStatic
    fun e(modifier: Modifier, onBuildDrawCache: (drawcache.CacheDrawScope) -> drawcache.DrawResult): Modifier =
        modifier.then(DrawWithCacheElement(onBuildDrawCache))
}

/** The drawWithCache element: [onBuildDrawCache] builds the drawing for a size. */
class DrawWithCacheElement(onBuildDrawCache: (drawcache.CacheDrawScope) -> drawcache.DrawResult) : Modifier.Element
