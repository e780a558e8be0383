// Stand-in: kotlinx.coroutines' flow operators (FlowKt) under the minified name kf0.k that the code's
// Kotlin files call: o is first(), m is distinctUntilChanged(); each hands on to kotlinx.coroutines.
package kf0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

object k {
    /** first(): suspends until the flow's first value and answers it. */
    @JvmStatic
    suspend fun o(flow: Flow<Any?>): Any? = flow.first()

    /** distinctUntilChanged(): repeated equal values are collapsed. */
    @JvmStatic
    fun m(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()
}
