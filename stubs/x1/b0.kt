// Stand-in for a Jetpack Compose indication node (not served) under the minified name x1.b0: q, r
// and s are its pressed, hovered and focused flags.
package x1

open class b0 {
    @JvmField var q: Boolean = false
    @JvmField var r: Boolean = false
    @JvmField var s: Boolean = false
}
