// Stand-in for a Jetpack Compose UI measurement (not served): a measured width and height.
package app.measure

class Measurement(@JvmField val width: Int, @JvmField val height: Int)
