// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt): the pieces of
// rememberCoroutineScope's scope (androidx.compose.runtime.e2_2) under their minified names: b2_2 the
// RememberObserver form it implements (a remembered, b forgotten, c abandoned; the stand-in composer
// tells none), d2_2 the context element that carries the composition's error context into the scope's
// coroutines, j the marker context of a scope cancelled before first use, n0 the cancellation a
// forgotten scope's job gets.
package androidx.compose.runtime

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface b2_2 {
    fun a()

    fun b()

    fun c()
}

class d2_2(
    @JvmField val errorContext: CoroutineContext.Element,
    @JvmField val scope: e2_2,
) : AbstractCoroutineContextElement(d2_2) {
    companion object Key : CoroutineContext.Key<d2_2>
}

class j : CoroutineContext by EmptyCoroutineContext

class n0(@JvmField val kind: Int) : java.util.concurrent.CancellationException("The coroutine scope left the composition")
