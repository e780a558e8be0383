// Stand-in: Kotlin's CoroutineContext.Element under the minified name bc0.g that the code casts to.
package bc0

typealias g = kotlin.coroutines.CoroutineContext.Element
