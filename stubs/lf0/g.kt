// Stand-in: the block that kotlinx.coroutines' transformLatest launches for one value, under the
// minified name lf0.g: it runs the flow's transform on that value with the downstream collector.
package lf0

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class g(
    private val flow: i,
    private val collector: FlowCollector<Any?>,
    private val value: Any?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.transform.invoke(collector, value)
    }
}
