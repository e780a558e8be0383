// Stand-in: Kotlin's one-argument function type (kotlin.jvm.functions.Function1) under the minified
// name the code's Kotlin files give it; Java callers name kotlin.jvm.functions directly.
package mc0

typealias l<P, R> = (P) -> R
