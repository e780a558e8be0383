// Stand-in: Kotlin's function types (kotlin.jvm.functions.FunctionN) under the names the code's
// Kotlin files give them in package app.functions; Java callers name kotlin.jvm.functions directly.
package app.functions

typealias Action = () -> Any?
typealias ResultCallback = (Any?) -> Any?
typealias BoostListener = (Any?, Any?) -> Any?
/** The loginVerify result: success, error text, HTTP code (-1 with none), business status code. */
typealias AdmissionCheck = (Boolean, String?, Int, Int?) -> Unit
/** The stopAccelerate result: acknowledged, error text, HTTP code (-1 with none). */
typealias ComposableFunction = (Boolean, String?, Int) -> Unit
