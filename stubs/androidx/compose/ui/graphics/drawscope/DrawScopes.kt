// Stand-in for Jetpack Compose UI's draw scopes (androidx.compose.ui.graphics.drawscope; Compose is
// not served): a draw scope's context holds the Android canvas and the packed size (width and height
// as float bits, width in the high 32 bits); its transform moves and turns that canvas.
package androidx.compose.ui.graphics.drawscope

import android.graphics.Canvas

interface DrawTransform {
    fun translate(left: Float, top: Float)

    /** Turns the canvas by [degrees] about the packed [pivot] offset. */
    fun rotate_Uv8p0NA(degrees: Float, pivot: Long)
}

interface DrawContext {
    fun getCanvas(): Canvas

    fun getSize_NH_jbRc(): Long

    fun setSize(size: Long)

    fun getTransform(): DrawTransform
}

interface DrawScope {
    val drawContext: DrawContext

    /** The packed size being drawn (the draw context's). */
    fun getSize_NH_jbRc(): Long = drawContext.getSize_NH_jbRc()

    /** dp to px at the display's density. */
    fun toPx_0680j_4(dp: Float): Float = dp * android.content.res.Resources.getSystem().displayMetrics.density
}

interface ContentDrawScope : DrawScope {
    fun drawContent()
}
