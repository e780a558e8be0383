// Stand-in: the Kotlin standard library's empty map (kotlin.collections.EmptyMap) under the minified
// name xb0.v that the code reads (b its instance).
package xb0

object v {
    @JvmField
    val b: Map<Any?, Any?> = emptyMap()
}
