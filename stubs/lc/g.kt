// Stand-in: Coil's AsyncImagePainter.State.Success (the painter and the request's success result,
// whose a is the loaded drawable) under the minified name lc.g that the code reads; coil-compose is
// not served.
package lc

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.painter.Painter

class g(@JvmField val a: Painter, @JvmField val b: Result) : h() {
    /** SuccessResult: the drawable the request loaded. */
    class Result(@JvmField val a: Drawable)
}
