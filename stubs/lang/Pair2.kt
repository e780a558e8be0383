// Kotlin's Pair under the name lang.Pair2 that the code builds map entries with.
package lang

typealias Pair2<A, B> = Pair<A, B>
