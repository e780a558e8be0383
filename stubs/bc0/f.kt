// Stand-in: Kotlin's ContinuationInterceptor under the minified name bc0.f that the code casts to.
package bc0

typealias f = kotlin.coroutines.ContinuationInterceptor
