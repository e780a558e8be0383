// Stand-in: Kotlin's IntRange under the minified name sc0.h that the code casts to.
package sc0

typealias h = kotlin.ranges.IntRange
