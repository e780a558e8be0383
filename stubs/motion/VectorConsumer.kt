// Stand-in for Compose foundation's fling owner and its nested-scroll dispatcher (Compose is not
// served) under the names motion.VectorConsumer / motion.VectorDispatcher that the fling code calls:
// the parents are offered the velocity before and after this node consumes its own part.
package motion

import unit.Vector2

interface VectorDispatcher {
    /** Offers [available] to the parents first; answers the part they took. */
    suspend fun dispatchBefore(available: Vector2): Vector2

    /** Offers what is [left] after this node's [consumed] part; answers the part they took. */
    suspend fun dispatchAfter(consumed: Vector2, left: Vector2): Vector2
}

interface VectorConsumer {
    val timing: VectorDispatcher

    /** Consumes what it can of [available]; answers what is left. */
    suspend fun consume(available: Vector2): Vector2
}
