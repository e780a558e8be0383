// Stand-in: Kotlin's map builder (kotlin.collections.builders.MapBuilder, internal to the stdlib) under the minified
// name yb0.e that the code casts collected fields to; a mutable map.
package yb0

typealias e = MutableMap<Any?, Any?>
