// Stand-in for androidx.lifecycle:lifecycle-runtime-compose's collectAsStateWithLifecycle producer under
// its minified name (built on Jetpack Compose, which only the stand-in in stubs provides): while
// [lifecycle] is at least [minState], collects [flow] in [context] into the produced state.
package androidx.compose.runtime

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.k_2
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class v1_2(
    private val lifecycle: Lifecycle,
    private val minState: k_2,
    private val context: CoroutineContext,
    private val flow: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        val producer = scope as ProduceStateScopeImpl<Any?>
        lifecycle.repeatOnLifecycle(minState.state) {
            withContext(context) {
                flow.collect { producer.value = it }
            }
        }
    }
}
