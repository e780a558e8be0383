// Stand-in for Jetpack Compose UI's DrawScope and its draw context (not served) under the names the
// code gives them: a scope draws through its drawContext (size, canvas, transform, layer). Compose is
// not rebuilt and nothing is rendered: the canvas counts its saves and the transform keeps its scale.
package app.drawing

/** What a draw block draws into. */
interface DrawingScope {
    fun drawContext(): DrawingContext
}

/** The draw context: the drawn size (packed width/height floats), the canvas, its transform and layer. */
class DrawingContext(
    private var size: Long,
    private val canvas: DrawingCanvas,
    @JvmField val transform: Any?,
) {
    @JvmField var layer: Any? = null

    fun size(): Long = size

    fun setSize(value: Long) {
        size = value
    }

    fun canvas(): DrawingCanvas = canvas
}

/** The canvas: save and restore nest. */
class DrawingCanvas {
    var saveCount: Int = 0
        private set

    fun save() {
        saveCount++
    }

    fun restore() {
        if (saveCount > 0) saveCount--
    }
}

/** The draw transform: scale multiplies the current scale (about the packed pivot offset). */
class DrawingTransform {
    var scaleX: Float = 1f
        private set
    var scaleY: Float = 1f
        private set

    fun scale(pivot: Long, scaleX: Float, scaleY: Float) {
        this.scaleX *= scaleX
        this.scaleY *= scaleY
    }
}

/** Something drawn into a scope (a vector's root group). */
fun interface DrawingNode {
    fun draw(scope: DrawingScope)
}
