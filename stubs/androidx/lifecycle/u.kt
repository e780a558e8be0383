// Stand-in: lifecycle-runtime-ktx's LifecycleCoroutineScopeImpl under the minified name androidx.lifecycle.u (the
// served class keeps its lifecycle internal): a coroutine scope tied to b, the lifecycle it observes; when that
// lifecycle is destroyed it stops observing and cancels the scope. Its register job is androidx.lifecycle.t kind 0.
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class u(@JvmField val b: Lifecycle, override val coroutineContext: CoroutineContext) : CoroutineScope, LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (b.currentState <= Lifecycle.State.DESTROYED) {
            b.removeObserver(this)
            coroutineContext.cancel(null)
        }
    }
}
