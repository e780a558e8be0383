// Stand-in for Jetpack Compose UI's DrawContext (not served) under the name shared.DrawTarget that
// app.interop.MultiLambda draws through: the canvas, the packed size (width and height float bits) and the owner.
package shared

import android.graphics.Canvas

class DrawTarget(private val canvas: Canvas, @JvmField var size: Long, @JvmField val owner: Any?) {
    fun canvas(): Canvas = canvas

    fun currentSize(): Long = size
}
