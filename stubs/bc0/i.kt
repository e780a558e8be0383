// Stand-in: Kotlin's CoroutineContext under the minified name bc0.i that the code casts to.
package bc0

typealias i = kotlin.coroutines.CoroutineContext
