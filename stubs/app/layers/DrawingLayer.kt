// Stand-in for Jetpack Compose UI's GraphicsLayer (not served): draws nothing.
package app.layers

class DrawingLayer {
    @JvmField var released: Boolean = false
}
