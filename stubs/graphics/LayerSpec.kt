// Stand-in for Jetpack Compose UI's graphicsLayer modifier values (SimpleGraphicsLayerModifier; not served) under the
// name graphics.LayerSpec that app.interop.MultiLambda reads into a layer scope.
package graphics

class LayerSpec(
    @JvmField val scaleX: Float = 1f,
    @JvmField val scaleY: Float = 1f,
    @JvmField val alpha: Float = 1f,
    @JvmField val translationX: Float = 0f,
    @JvmField val translationY: Float = 0f,
    @JvmField val cameraDistance: Float = 8f,
    @JvmField val rotationX: Float = 0f,
    @JvmField val rotationY: Float = 0f,
    @JvmField val rotationZ: Float = 0f,
    @JvmField val shadowElevation: Float = 0f,
    @JvmField val shape: Any? = null,
    @JvmField val compositingStrategy: Int = 0,
)
