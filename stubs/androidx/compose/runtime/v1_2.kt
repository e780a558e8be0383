// Stand-in for androidx.lifecycle:lifecycle-runtime-compose's collectAsStateWithLifecycle producer under
// its minified name (built on Jetpack Compose, which only the stand-in in stubs provides): while
// [lifecycle] is at least [minState], collects [flow] in [context] into the produced state. Its other
// constructor makes one of the program's flow predicates (see there).
package androidx.compose.runtime

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class v1_2(
    private val lifecycle: Lifecycle?,
    private val minState: Lifecycle.State?,
    private val context: CoroutineContext?,
    private val flow: Flow<Any?>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Any? {
    /** Which predicate this is (-1: the producer above). */
    private var kind: Int = -1

    /**
     * A flow predicate of the program's (the compiled suspend lambda's arity, its completion, then
     * [kind]): kind 5 (BoostAdmissionTask: the admission state has loaded) holds for true.
     */
    constructor(@Suppress("UNUSED_PARAMETER") arity: Int, completion: Continuation<*>?, kind: Int) :
        this(null, null, null, null, completion) {
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? {
        when (kind) {
            -1 -> {
                val producer = scope as ProduceStateScopeImpl<Any?>
                lifecycle!!.repeatOnLifecycle(minState!!) {
                    withContext(context!!) {
                        flow!!.collect { producer.value = it }
                    }
                }
                return Unit
            }
            5 -> return scope == true
            else -> throw IllegalStateException("v1_2 kind $kind")
        }
    }
}
