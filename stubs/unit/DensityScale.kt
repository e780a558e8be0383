// Stand-in for Jetpack Compose UI's Density (DensityImpl; Compose is not served) under the name the
// program's code gives it (unit.DensityScale): the display's density and font scale.
package unit

class DensityScale(@JvmField val density: Float, @JvmField val fontScale: Float)
