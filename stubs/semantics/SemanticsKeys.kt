// Stand-in for Jetpack Compose UI's semantics property keys under the name the code gives them
// (semantics.SemanticsKeys). Compose is not served.
package semantics

object SemanticsKeys {
    /** The property whose presence the code tests a node's configuration for. */
    @JvmField
    val primaryKey: Any = "primaryKey"
}
