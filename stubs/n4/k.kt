// Stand-in for Jetpack Compose UI's node helpers (not served) under the minified name n4.k: j asks
// a node to be drawn again, l its semantics to be read again; with no Compose renderer and no
// semantics tree here, nothing is redrawn or read.
package n4

object k {
    @JvmStatic
    fun j(node: Any?) {
    }

    @JvmStatic
    fun l(node: Any?) {
    }
}
