// Stand-in for a Jetpack Compose lazy layout's scroll semantics parameters (not served): the
// orientation the scroll-by-delta action runs along.
package app.splash2

class LayoutParams(@JvmField val vertical: Boolean = true)
