// Stand-in for Jetpack Compose UI's DrawTransform.translate with its defaults (mask bit 0: left 0,
// bit 1: top 0) under the minified name z1.h_2.g; Compose is not served.
package z1

import androidx.compose.ui.graphics.drawscope.DrawTransform

object h_2 {
    @JvmStatic
    fun g(transform: DrawTransform, left: Float, top: Float, mask: Int, unused: Any?) {
        transform.translate(if (mask and 1 != 0) 0f else left, if (mask and 2 != 0) 0f else top)
    }
}
