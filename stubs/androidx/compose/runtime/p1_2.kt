// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** produceState's scope under its minified name: the produced state (writes go to it) and the producer's context. */
class p1_2(private val state: b1, override val coroutineContext: CoroutineContext) : b1, CoroutineScope {
    override fun getValue(): Any? = state.value

    override fun setValue(value: Any?) {
        state.value = value
    }
}
