// Stand-in for Jetpack Compose UI's node helpers (not served) under the minified name n4.k: j asks
// a node to be drawn again; with no Compose renderer here, nothing is redrawn.
package n4

object k {
    @JvmStatic
    fun j(node: Any?) {
    }
}
