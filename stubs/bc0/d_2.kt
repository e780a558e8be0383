// Stand-in: Kotlin's Continuation under the minified name bc0.d_2 that the code's Kotlin suspend lambdas
// (dc0.i subclasses) take as their completion; it is the served type itself.
package bc0

typealias d_2<T> = kotlin.coroutines.Continuation<T>
