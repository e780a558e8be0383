// Stand-in for Jetpack Compose UI's end of a scoped draw (not served), under the name the code gives
// it: the canvas is restored and the context gets back the size it had before.
package app.drawutil

import app.drawing.DrawingContext

object CanvasRestorer {
    @JvmStatic
    fun restore(context: DrawingContext, previousSize: Long) {
        context.canvas().restore()
        context.setSize(previousSize)
    }
}
