// Stand-in: Kotlin's no-argument function type (kotlin.jvm.functions.Function0) under the name the
// code's Kotlin files give it in package app.action; Java callers name kotlin.jvm.functions directly.
package app.action

typealias Action = () -> Any?
