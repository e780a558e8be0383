// Stand-in: Kotlin's function types (kotlin.jvm.functions.FunctionN) under the names the code's
// Kotlin files give them in package functions; Java callers name kotlin.jvm.functions directly.
package functions

typealias Action = () -> Any?
typealias Action0<R> = () -> R
typealias ResultCallback = (Any?) -> Any?
typealias Function1 = (Any?) -> Any?
typealias Function2 = (Any?, Any?) -> Any?
