// Stand-in for Jetpack Compose runtime's produceState scope (androidx.compose.runtime.ProduceStateScopeImpl):
// the state a producer writes into, within the effect's coroutine scope; Compose is not served.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

class ProduceStateScopeImpl<T>(
    @JvmField val state: MutableState<T>,
    scope: CoroutineScope,
) : MutableState<T> by state, CoroutineScope by scope
