// Stand-in for Jetpack Compose's LazyLayoutSemanticState (Compose is not served) under the minified name
// d1: what a lazy layout's semantics read of its state (scroll offset and its maximum, viewport and
// content padding, the collection's size (d)) and f, which scrolls to an item (in the form the code calls it: with
// the caller's continuation, giving COROUTINE_SUSPENDED while it runs on).
package androidx.compose.foundation.lazy.layout

interface d1 {
    val scrollOffset: Float
    val maxScrollOffset: Float
    val viewport: Int
    val contentPadding: Int

    fun d(): v4.CollectionInfo

    fun f(index: Int, continuation: kotlin.coroutines.Continuation<Unit>): Any?
}
