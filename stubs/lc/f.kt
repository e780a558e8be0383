// Stand-in: Coil's AsyncImagePainter.State.Loading (a the placeholder painter, null when none) under
// the minified name lc.f; coil-compose is not served.
package lc

import androidx.compose.ui.graphics.painter.Painter

class f(@JvmField val a: Painter?) : h()
