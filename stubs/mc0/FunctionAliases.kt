// Stand-in: Kotlin function types (kotlin.jvm.functions.Function0 to Function3) under the minified
// names the code's Kotlin files give them; Java callers name kotlin.jvm.functions directly.
package mc0

typealias a_2 = () -> Any?
typealias l = (Any?) -> Any?
typealias p = (Any?, Any?) -> Any?
typealias q = (Any?, Any?, Any?) -> Any?
