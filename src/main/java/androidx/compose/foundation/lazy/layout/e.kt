package androidx.compose.foundation.lazy.layout

import kotlinx.coroutines.CompletableDeferred

class e : n4.w0<d_2>() {

    @JvmField
    var b: d_2? = null

    @JvmField
    var c: CompletableDeferred<Unit>? = null

    /**
     * Identity equality, so no two instances are equal.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = 234

    override fun i(): d_2 = d_2(this)

    override fun k(node: d_2) {
        // Nothing to update.
    }

    /** Creates the deferred on first use (starting observation if the node is attached) and awaits it. */
    suspend fun l() {
        // c stays set until branch 0 of c_2 completes it and clears it, so concurrent callers
        // await one deferred.
        var deferred = this.c
        if (deferred == null) {
            deferred = CompletableDeferred()
            this.c = deferred
            val node = this.b
            // A detached node starts no observation.
            if (node != null && node.o_2) {
                val element = node.q
                node.p = l4.b0.n(node, c_2(0, node, element))
            }
        }
        deferred.await()
    }
}
