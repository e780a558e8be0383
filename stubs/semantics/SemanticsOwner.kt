// Stand-in for Jetpack Compose UI's semantics (a semantics node with its configuration) under the
// names the code gives it (semantics.SemanticsOwner / SemanticsKeys). Compose is not served; this
// stand-in builds no semantics tree: a node's configuration holds what was put in it.
package semantics

/** A semantics node: config() is its set of semantics properties. */
interface SemanticsOwner {
    fun config(): SemanticsConfig
}

/** A node's semantics properties, keyed by property key. */
class SemanticsConfig {
    val properties: MutableMap<Any, Any?> = LinkedHashMap()
}
