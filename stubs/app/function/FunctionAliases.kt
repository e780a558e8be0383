// Stand-in: Kotlin's two-argument function type (kotlin.jvm.functions.Function2) under the name the
// code's Kotlin files give it in package app.function; Java callers name kotlin.jvm.functions directly.
package app.function

typealias BoostListener = (Any?, Any?) -> Any?
