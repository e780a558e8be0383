package app.callbacks

import app.drawing.DrawingNode

/**
 * A vector image's drawing state (TransformFunction's owner): root is drawn at scaleX/scaleY; dirty
 * marks that it must be drawn again, and invalidateCallback (a () -> Unit) asks its host to redraw.
 */
class TransformOwner(@JvmField val root: DrawingNode) {
    @JvmField var dirty: Boolean = true
    @JvmField var invalidateCallback: Any? = null
    @JvmField var scaleX: Float = 1f
    @JvmField var scaleY: Float = 1f
}
