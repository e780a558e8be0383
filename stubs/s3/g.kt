// Stand-in: Compose UI's draw modifiers under the minified name s3.g that the code calls
// (e = Modifier.drawWithContent(onDraw), a = Modifier.clip(shape)); Compose is not served. The modifier keeps its draw block;
// the stand-in draws nothing.
package s3

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

object g {
    /** Modifier.clip(shape): the content is clipped to [shape]. */
    @JvmStatic
    fun a(modifier: o3.p, shape: androidx.compose.ui.graphics.Shape): o3.p =
        o3.p.of(modifier.clip(shape))

    /** Modifier.drawWithContent: [onDraw] gets the content draw scope. */
    @JvmStatic
    fun e(modifier: o3.p, onDraw: (Any?) -> Any?): o3.p = o3.p.of(modifier.then(DrawWithContentElement(onDraw)))
}

/** The drawWithContent modifier's element: the block that draws over (or around) the content. */
data class DrawWithContentElement(val onDraw: (Any?) -> Any?) : Modifier.Element
