// Stand-in: Coil's AsyncImagePainter.State.Error (a the error painter, null when none; b the failure)
// under the minified name lc.e; coil-compose is not served.
package lc

import androidx.compose.ui.graphics.painter.Painter

class e(@JvmField val a: Painter?, @JvmField val b: Throwable) : h()
