// Stand-in for Jetpack Compose foundation's background modifier and Image composable under the
// minified name x1.l (Compose is not served); they hand on to the stand-in's background and Image.
package x1

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import o3.p

object l {
    /** Modifier.background(color, shape); the colour is packed (ARGB in the high 32 bits). */
    @JvmStatic
    fun e(modifier: Modifier, color: Long, shape: Shape): p = p.of(modifier.background(Color(color.toULong()), shape))

    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha); mask bits give the
     * defaults: 2 no modifier, 3 centred, 4 fit, 5 alpha 1.
     */
    @JvmStatic
    fun b(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, composer: Composer, changed: Int, mask: Int,
    ) {
        Image(
            painter,
            contentDescription,
            if (mask and 4 != 0 || modifier == null) Modifier else modifier,
            if (mask and 8 != 0 || alignment == null) Alignment.Center else alignment,
            if (mask and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
            if (mask and 32 != 0) 1f else alpha,
        )
    }
}
