// Stand-in: kotlinx.coroutines' CompletableDeferred<Unit> (its CompletableDeferredImpl) under the minified name
// hf0.u that the code builds: m() awaits it, G(value) completes it.
package hf0

import kotlinx.coroutines.CompletableDeferred

class u private constructor(private val deferred: CompletableDeferred<Unit>) : CompletableDeferred<Unit> by deferred {
    constructor() : this(CompletableDeferred())

    suspend fun m() {
        deferred.await()
    }

    fun G(value: Unit): Boolean = deferred.complete(value)
}
