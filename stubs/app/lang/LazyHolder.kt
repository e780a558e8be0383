// Stand-in name: Kotlin's Lazy (a value computed on first use) under the name app.lang.LazyHolder that
// the code's deferred tasks take.
package app.lang

typealias LazyHolder = kotlin.Lazy<Any?>
