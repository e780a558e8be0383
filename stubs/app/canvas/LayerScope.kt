// Stand-in for Jetpack Compose UI's GraphicsLayerScope (not served) under the name the program's
// shadow callback gives it: the layer's shadow properties are kept; nothing is drawn.
package app.canvas

/** The density a layer's dp values turn into pixels with. */
class DensitySource(@JvmField val density: Float)

class LayerScope(@JvmField val densitySource: DensitySource) {
    var elevation: Float = 0f
        private set
    var shape: Any? = null
        private set
    var clip: Boolean = false
        private set
    var ambientColor: Long = 0L
        private set
    var spotColor: Long = 0L
        private set

    fun setElevation(value: Float) {
        elevation = value
    }

    fun setShape(value: Any?) {
        shape = value
    }

    fun setClip(value: Boolean) {
        clip = value
    }

    fun setAmbientColor(value: Long) {
        ambientColor = value
    }

    fun setSpotColor(value: Long) {
        spotColor = value
    }
}
