// Stand-in: Kotlin function types (kotlin.jvm.functions.Function1, Function3) under the minified
// names the code's Kotlin files give them; Java callers name kotlin.jvm.functions directly.
package mc0

typealias l<P, R> = (P) -> R
typealias q = (Any?, Any?, Any?) -> Any?
