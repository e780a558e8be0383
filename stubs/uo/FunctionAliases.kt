// Stand-in: Kotlin function types (kotlin.jvm.functions.Function0, Function2) under the minified
// names the code's Kotlin files give them; Java callers name kotlin.jvm.functions directly.
package uo

typealias a_2 = () -> Any?
typealias e_2 = (Any?, Any?) -> Any?
