// Stand-in for Jetpack Compose UI's end of DrawScope.withTransform under the minified name ne.e_2.p
// (Compose is not served): puts the canvas back as it was saved and the draw context's size back; k
// joins three strings (a minified string helper under the same name).
package ne

import androidx.compose.ui.graphics.drawscope.DrawContext

object e_2 {
    @JvmStatic
    fun p(drawContext: DrawContext, size: Long) {
        drawContext.getCanvas().restore()
        drawContext.setSize(size)
    }

    /** The three values' strings, joined (a path from a directory, a separator and a name). */
    @JvmStatic
    fun k(first: Any?, second: Any?, third: Any?): String = first.toString() + second + third
}
