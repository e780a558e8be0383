// Stand-in: Jetpack Compose's DrawStyle under the minified names the code gives it: d_2 DrawStyle,
// g Fill, h Stroke (b width, c miter limit, d cap code, e join code; Compose's defaults: 0, 4, butt,
// miter). Compose is not served.
package x3

sealed class d_2

object g : d_2()

class h(
    @JvmField val b: Float = 0f,
    @JvmField val c: Float = 4f,
    @JvmField val d: Int = 0,
    @JvmField val e: Int = 0,
) : d_2()
