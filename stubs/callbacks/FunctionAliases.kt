// Stand-in: Kotlin's two-argument function type (kotlin.jvm.functions.Function2) under the name the
// code's Kotlin files give it in package callbacks; Java callers name kotlin.jvm.functions directly.
package callbacks

typealias BoostListener = (Any?, Any?) -> Any?
