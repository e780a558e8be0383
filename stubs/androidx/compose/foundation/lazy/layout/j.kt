// Stand-in: Jetpack Compose's LazyLayoutBeyondBoundsInfo.Interval under the minified name j: the
// items (first and last index) laid out beyond the visible bounds. Compose is not served.
package androidx.compose.foundation.lazy.layout

class j(@JvmField val start: Int, @JvmField val end: Int)
