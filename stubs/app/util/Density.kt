// Stand-in for Jetpack Compose UI's shadow elevation (not served): the elevation, in dp, that a
// shadow layer multiplies by the density.
package app.util

object Density {
    @JvmField var elevation: Float = 1f
}
